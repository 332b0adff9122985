/*
 * Request for a payout on one policy, named by id, with payee name, ID number, mailing address and
 * an image URL.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class LoveInsuranceCash {

    public int id ;//保单id
    public String appFlag ;// app区分标识 1 天陌APP ，2 ios马甲app
    public String marriedPicUrl; //结婚证图片
    public String toName; //赔偿人姓名
    public String roseAddress; //赔偿邮寄地址
    public String toIdentity; //赔偿人身份证号

    public class res implements Serializable {
        public int status;
        public String message;
        /**
         * data is typed as LoveInsuranceDelete.resData, which is empty, just like this class's own
         * resData.
         */
        public LoveInsuranceDelete.resData data;
    }

    public class resData implements Serializable {}
}
