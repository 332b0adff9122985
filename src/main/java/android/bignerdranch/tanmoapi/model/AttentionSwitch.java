/*
 * Request fields toUserId and attentionFlag, with a reply whose data carries no fields.
 */
package android.bignerdranch.tanmoapi.model;

public class AttentionSwitch {
    public class res {
        public int status;
        public String message;
        public resData data;
    }
    public class resData {}

    public String toUserId;
    public int attentionFlag;
}
