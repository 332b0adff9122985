/*
 * Gson shape for a reply whose balance arrives as a string in data.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class GetBalance {
    public class res implements Serializable {

        public int status;
        public String message;
        public String data;
    }
}
