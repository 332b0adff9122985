/*
 * Response shape for the recharge price lists. data groups the VIP, recommendation and recharge
 * options as lists, plus one compensation amount. Every amount is a String, so callers must parse
 * it before doing arithmetic.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class GetMoneyParam {
public class res implements Serializable{
    public int status;
    public String message;
    public resData data;
}

public class resData implements Serializable {
    public List<resVipParam> vipParamList; //vip高级选择充值选项  其中paramValue为现价
    public List<resRecommendParam> recommendParamList; //推荐高级选择充值选项  其中paramOriginalValue为原价 paramValue为现价
    /**
     * Recharge options carry only a current price, while VIP and recommendation options also give
     * an original price.
     */
    public List<resRechargeParam> rechargeparamList; //恋爱保险 充值跟选项金额
    public resLoveParam loveParamVO;//恋爱保险 赔偿金的金额LoveInsuranceParamVO

}

public class resVipParam implements Serializable{
    public String paramKey;
    public String paramOriginalValue; //原价
    public String paramValue; //现价
}

public class resRecommendParam implements Serializable{
    public String paramKey;
    public String paramOriginalValue; //原价
    public String paramValue; //现价
}

public class resRechargeParam implements Serializable{
    public String paramValue ; //现价
}

public class resLoveParam implements Serializable{
    public String paramValue; //赔偿金
}

}
