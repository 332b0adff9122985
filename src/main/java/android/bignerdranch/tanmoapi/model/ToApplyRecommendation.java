/*
 * Order request for home-page recommendation, with payment method, auto-renewal choice and a
 * duration code. The reply's payment parameters arrive in VipOpening.resData.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class ToApplyRecommendation {

    public String paymentType;//付款方式 1 微信支付 2 支付宝  3 银联
    public int automaticRenewal; //是否自动续费 1 自动续费 2 不自动续费
    /**
     * A String code, not a day count; the trailing comment maps each code to a duration.
     */
    public String selectDay; //选择天数   4（按月）选择月份。1 七天（按天）六种天数  2 15天  3 30天  4  60天  5 90天  6 180 天

    public class res implements Serializable {
        public int status;
        public String message;
        /**
         * Typed as VipOpening.resData, whose fields match this class's own resData one for one.
         */
        public VipOpening.resData data;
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
