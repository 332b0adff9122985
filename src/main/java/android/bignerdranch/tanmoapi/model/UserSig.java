/*
 * Requests a signature string for a userId; the reply's data is a String.
 */
package android.bignerdranch.tanmoapi.model;

public class UserSig {

    public class res {
        public int status;
        public String message;
        public String data;
    }

    public String userId;
}
