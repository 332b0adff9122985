/*
 * Contract for request bodies offered as text fields, file fields or a JSON string.
 */
package uni.tanmoApp.model;

import java.io.File;
import java.util.Map;

public interface RequestParams {
    Map<String, String> getStringParams();

    Map<String, File> getFileParams();

    String getJsonParams();
}
