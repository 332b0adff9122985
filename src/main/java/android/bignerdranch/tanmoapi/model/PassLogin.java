/*
 * Phone-and-password login request; on success, the reply's data holds only the session token.
 */
package android.bignerdranch.tanmoapi.model;

public class PassLogin {

    public String mobilePhone;
    public String password;

    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
        public String token;
    }

}
