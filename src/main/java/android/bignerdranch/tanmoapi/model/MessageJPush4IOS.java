/*
 * Request sending a text message to one user, with isGiftMsg marking gifts; the reply's data is a
 * plain String.
 */
package android.bignerdranch.tanmoapi.model;

public class MessageJPush4IOS {

    public class res {
        public int status;
        public String message;
        public String data;
    }

    public String msg;
    public String toUserId;
    public int isGiftMsg; //1礼物消息
}
