/*
 * Sends a one-key loginToken and gets back a session token, the phone number, and whether that
 * phone is already registered.
 */
package android.bignerdranch.tanmoapi.model;

public class OneKeyLogin {

    public String loginToken;
    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
        public String token;
        public String phone;
        public boolean isRegistered;
    }

}
