/*
 * Login request and reply. loginType takes one of the constants below (2, 3 or 4), and the reply
 * returns a token with an isRegistered flag.
 */
package android.bignerdranch.tanmoapi.model;

public class CodeLogin {
    public static final int LOGIN_TYPE_CODE = 2;
    public static final int LOGIN_TYPE_QQ = 3;
    public static final int LOGIN_TYPE_WEIXIN = 4;

    public class res {
        public int status;
        public String message;
        public resData data;
    }
    public class resData {
        public boolean isRegistered;
        public String token;
    }

    public int loginType;
    public String phoneNumber;
    public String verificationCode;
    public String openId;
    public String uniodId;
}
