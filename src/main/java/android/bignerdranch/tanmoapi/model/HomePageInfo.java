package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class HomePageInfo {
// 获取Im的信息

    public class res implements Serializable {
        public resData data;
        public String message; //success
        /**
         * 1 means success; check it before reading data.
         */
        public int status; // 1 成功
    }
    public class resData implements Serializable{

        public int age; //  年龄
        public String nickName;//  昵称
        public int picVerifyStatus;//  是否上传过头像
        public String profilePhotoPath;//  头像
        /**
         * Here 1 is male and 2 female; ProfileStep1 uses 0 for female.
         */
        public int sex;//  1 男 2 女
        public String userId ;
        public int whetherVip; //是否Vip
        public int attentionNum ; //关注数
        public int dynamicNum; //动态数
        public int fansNum;//  粉丝数
    }
}
