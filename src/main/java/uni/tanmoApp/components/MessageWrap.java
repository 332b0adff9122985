/*
 * Wraps a message key, usually one of the UPDATE_ constants but any string is accepted, with an
 * optional string payload; instances come only from the getInstance factories because both
 * constructors are private.
 */
package uni.tanmoApp.components;

public class MessageWrap {
    /**
     * Each key's value is its constant name in lower case.
     */
    public static final String UPDATE_AUTH_STATUS = "update_auth_status";
    public static final String UPDATE_USER_INFO  = "update_user_info";
    public static final String UPDATE_WALLET_DATA  = "update_wallet_data";
    public static final String UPDATE_FOLLOW_STATUS  = "update_follow_status";
    public static final String UPDATE_RECOMM_STATUS  = "update_recomm_status";
    public static final String UPDATE_NEWS_DYNAMC  = "update_news_dynamc";
    public static final String UPDATE_NEWS_HAPPY  = "update_news_happy";
    public static final String UPDATE_VIP_STATUS  = "update_vip_status";
    public static final String UPDATE_ADDRESS_INFO  = "update_address_info";


    /**
     * Leaves data null, so readers must handle a missing payload.
     */
    public static MessageWrap getInstance(String message){
        return new MessageWrap(message);
    }

    public static MessageWrap getInstance(String message,String data){
        return new MessageWrap(message,data);
    }

    private MessageWrap(String msg){
        this.message =  msg;
    }

    private MessageWrap(String msg,String data){
        this.message = msg; this.data = data;
    }

    /**
     * Fixed at construction, while data can still be reassigned afterwards.
     */
    public final String message;

    public String data;
}
