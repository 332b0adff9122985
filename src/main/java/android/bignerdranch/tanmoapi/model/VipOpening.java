/*
 * VIP purchase request with the VIP option, payment method and auto-renewal code. The reply's data
 * holds payment fields such as appid, prepayid, noncestr, timestamp and sign.
 * ToApplyRecommendation also types its reply data with this resData.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class VipOpening {

    public String vipSelect ; // vip
    public String paymentType;// 支付方式 1 微信 2 支付宝  3 银联
    public int automaticRenewal; //是否自动续费 1 自动续费 2 不自动续费

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {
        public boolean flag;
        public String extdata;
        public String noncestr;
        public String timestamp;
        public String partnerid;
        public String appid;
        public String prepayid;
        public String result;
        public String sign;
        public String apackage;
    }

}
