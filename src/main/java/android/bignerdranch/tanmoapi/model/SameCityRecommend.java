/*
 * Paged request for users in the same city: pageNum and pageSize go out, and the reply returns a
 * page summary plus the users on that page.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class SameCityRecommend {

    public int pageNum; //页面数
    public int pageSize; //每页展示数目

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {
        public resPage page;
        public List<resList> list;

    }

    /**
     * Page summary returned by the server, separate from the request's own pageNum and pageSize
     * fields.
     */
    public class resPage implements Serializable {
        public int pageNum;
        public int offSet;
        public int pageSize;
        public int total;
        public int pages;
    }

    public class resList implements Serializable {
        public String usercode;
        public String nickName; //用户昵称
        /**
         * Each listed user has usercode, nickname, avatar URL and age only.
         */
        public String headPicUrl;   //头像
        public int age;
    }

}
