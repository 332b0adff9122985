/*
 * SMS code login request that can also carry unionId, openId and loginType; the reply gives a
 * session token and whether the user is registered.
 */
package android.bignerdranch.tanmoapi.model;

public class VerificationCodeLogin {

    public String phoneNumber;
    public String verificationCode;
    public String unionId;
    public String openId;
    public int loginType;

    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
        public String token;
        public boolean isRegistered;
    }

}
