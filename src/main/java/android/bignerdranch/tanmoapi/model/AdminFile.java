/*
 * Gson shape for a reply whose data field is a plain string.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class AdminFile {
    public class res implements Serializable {
        public int status;
        public String message;
        public String data;
    }
}
