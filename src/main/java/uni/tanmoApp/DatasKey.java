/*
 * Shared string keys for location and search data.
 */
package uni.tanmoApp;

public class DatasKey {
    public static final String LOCATION_INFO = "locationInfo";
    public static final String SEARCH_INFO = "searchInfo";
}
