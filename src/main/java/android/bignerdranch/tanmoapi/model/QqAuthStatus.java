/*
 * Checks a QQ openId; the reply reuses WeChatAuthStatus.resData, which has the same token and
 * isRegistered fields as this class's own.
 */
package android.bignerdranch.tanmoapi.model;

public class QqAuthStatus {

    public String openId;

    public class res {
        public int status;
        public String message;
        public WeChatAuthStatus.resData data;
    }

    public class resData {
        public String token;
        public boolean isRegistered;
    }

}
