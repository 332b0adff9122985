/*
 * Request fields describe a recharge: type, privilege, money, target user and payment type. The
 * reply's resData carries a boolean flag plus backend-supplied strings such as prepayid, noncestr
 * and sign.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class BalanceRecharge {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public boolean flag;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String apackage;
        public String sign;
        public String appid;
        public String timestamp;
        public String extdata;
        public String result;
    }

    public String rechargeType;
    public String privilegeType;
    public String operatorContext;
    /**
     * A double, so Gson writes it with a decimal point; for example, 10 is sent as 10.0.
     */
    public double rechargeMoney;
    public String toUserId;
    public String paymentType;
}
