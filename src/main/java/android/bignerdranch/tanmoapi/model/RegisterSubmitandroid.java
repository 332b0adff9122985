/*
 * Payment confirmation request giving the payment method, order number, activity id, privilege
 * type, the provider's returned data and the recharge amount; the reply's data is empty.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class RegisterSubmitandroid {

    public int paymentType;// 支付方式 1 是微信 2 是支付宝
    public String outTradeNo ; //订单id
    public int activitiesId; //活动id
    public String privilegeType; //特权类型
    public String receiptData;   // 第三方支付返回的信息
    /**
     * A whole int here, while SaveLoveInsurance stores its amount as a double.
     */
    public int rechargeMoney; //充值金额

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {}

}
