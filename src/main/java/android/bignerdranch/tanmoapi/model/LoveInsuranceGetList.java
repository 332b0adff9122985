package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class LoveInsuranceGetList {

    //分页是必传项，pageNum和pageSize都是int。

    public int pageNum; //页面数
    /**
     * Both paging fields are required and default to 0, so set them before sending.
     */
    public int pageSize; //每页展示数目

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {
        public List<resRows> rows; //列表 其中 类型status 0已弃单 1:代赔偿 2:赔偿中 3:已赔偿
        public int total;
    }
    public class resRows implements Serializable {
        public int id; //保单id
        public String fromUserId; //用户Id
        public String toUserId;  //被保险人Id
        /**
         * Held as a String, so compare with "2", not 2. The enableFlag field below is an int.
         */
        public String status; // 类型                         类型 0.已弃单 1:代赔偿 2:赔偿中 3:已赔偿
        public String fromName;//保险人姓名
        public String toName;//被保险人 姓名
        public String fromIdentity;//保险人身份证号
        public String toIdentity;//被保险人身份证号
        public int  enableFlag ; // enableFlag 0.未生效 1有效保单 2 已失效保单
        public int days; //生效天数 从生效730（2000 d ）
        public String accountNum; //账户号
        public String outTradeNo; //订单号
        public String address; //邮寄地址

    }

}
