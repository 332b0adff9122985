/*
 * Request naming a target user, a gift name, a money amount and appFlag; the reply's data has no
 * fields.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class BaseUserAccountGive {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {}
    public String toUserId;
    public String giftName;
    public double giftMoney;
    public String appFlag;
}
