package android.bignerdranch.tanmoapi.model;

public class IndexList {

    public String districtName; //地区名称
    public String cityName; //城市
    public int onlineFlag;

    public class res{
        public int status;
        public String message;
        public resData data;
    }

    /**
     * Flag codes differ by field: attentionFlag and vipFlag use 1 for yes and 2 for no, while
     * realNameAtt uses 1 and 0.
     */
    public class resData{
        public String usercode; //Usercode
        public String picUrl; //参赛者的图片
        public String nickName; //昵称
        public int age;     //年龄
        public String districtName; //地区名称
        public String distance; // 距离
        public String distanceUnit; //距离单位
        public int attentionFlag; //关注标记  1 是已关注 2是未关注
        public int realNameAtt ; //0是未实名,1是已实名
        public String cityName; //城市
        /**
         * Spelled onlineflag, a distinct name from onlineFlag on the request.
         */
        public int onlineflag;
        public String txIMId ; //腾讯IM
        public String userHeight; //身高
        public int  vipFlag; //  vip标记 1是vip 2不是vip
        public int sex ;
        public int planMarriedTime ; //计划结婚时间
    }

    public class resDatingUserVo{
    }
}
