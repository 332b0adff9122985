package android.bignerdranch.tanmoapi.model;

import java.util.List;

public class UserDynamicLst {

    public String userId; //用户usercode
    public String dynamicContent; //动态内容
    /**
     * 1 limits the list to followed users, 2 to VIP.
     */
    public int dynamicType; //动态类型  1是只看关注 2vip
    public int appFlag; //app标记 1是天陌 2 是木瓜
    public int pageNum; //页面数
    public int pageSize; //每页展示数目


    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
        public List<resRows> rows;
        public int total;

    }

    public class resRows{
        public int id; //动态id
        public String userId;        // userid
        public String crtTime ; //创建时间
        public String dynamicContent ; //动态内容
        public String nickName; //用户名
        public String profilePhotoPath; //头像
        public String addressLocalization;
        public String username;
        public int age; //年龄
        public int sex;
        /**
         * 1 means yes and 2 means no; whetherFocus uses the same codes.
         */
        public int whetherVip; //是否Vip 1是 2 否
        /**
         * Not filled by replies, so expect the default 0.
         */
        public int visibleType; //此字段不是在返回时出现
        public int cityId; //城市 id
        public int dynamicType;
        public int whetherFocus; //是否关注 1是关注 2未关注
        public int pageNum; //页面数
        public int pageSize; //每页展示数目
        /**
         * Each image path sits in its own object under filePath.
         */
        public List<resBaseFileVOList> baseFileVOList; //图片url路径
    }

    public class resBaseFileVOList{
        public String filePath;
    }



}
