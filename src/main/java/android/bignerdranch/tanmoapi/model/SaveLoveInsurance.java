package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class SaveLoveInsurance {

    public String accountNum;  //         // 账户号 (注意账户号和身份证号必须填入重复)
    public String appFlag;
    public String paymentType ; //支付类型 支付方式  1 微信 2支付宝 3 apple pay
    /**
     * A double, so amounts like 9.9 fit but may not be exact in binary.
     */
    public double rechargeMoney; //充值金额
    public String toName; //赔偿人姓名
    public String toIdentity; //赔偿人身份证号
    public String usercode; //赔偿人的usercode

    public class res implements Serializable {
        public int status;
        public String message;
        /**
         * The reply payload uses BalanceRecharge.resData, not the resData below.
         */
        public BalanceRecharge.resData data;
    }

    public class resData implements Serializable {
        public boolean flag;
        public String extdata;
        public String noncestr;
        public String  timestamp; // apilPay Id      orderid
        public String partnerid; //商家id         mch_id
        public String  appid; //公众号或者apple App  key
        public String  prepayid; //醉着返回一个支付宝支付
        public String result; //apple Pay 返回接口
        public String  sign;
        /**
         * A field cannot be named package, a Java keyword, so this one is apackage.
         */
        public String apackage;

    }
}
