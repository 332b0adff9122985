/*
 * Checks a WeChat openId and returns a token plus whether it is registered; QqAuthStatus's reply
 * shares this resData.
 */
package android.bignerdranch.tanmoapi.model;

public class WeChatAuthStatus {

//{"openId":"openId"}

    public String openId;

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
