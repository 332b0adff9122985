package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class GetVipAndRecommendInfo {

    /**
     * Sent as a String: "1" asks for homepage recommendation, "2" for VIP.
     */
    public String privilegeType; //特权类型 1 首页推荐 2 vip


    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {
        public String vipStarttime;   //vip开始时间
        public String vipEndtime;     //vip结束时间
        public String privilegeType; //特权类型 1 首页推荐 2 vip
        public String  homepageRecommendationStarttime ; //首页推荐开始时间
        public String  homepageRecommendationEndtime ; //首页推荐结束时间
        /**
         * Also a String, "1" or "0", not a boolean.
         */
        public String whetherOpen; //是否开启 1开通 0 未开通
    }
}
