/*
 * Request with an id and a visibleType string; the reply's data is a plain string.
 */
package android.bignerdranch.tanmoapi.model;

public class FocusOnVisibleSet {
    public class res {
        public int status;
        public String message;
        public String data;
    }

    public int id;
    public String visibleType;
}
