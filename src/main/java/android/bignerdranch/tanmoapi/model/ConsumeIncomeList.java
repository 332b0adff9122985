/*
 * Paged, filtered list of account records: pageNum, pageSize, rechargeType and queryTime go out.
 * The reply's resData has an amount string and a list of records.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class ConsumeIncomeList {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public String amount;
        public List<resList> list;
    }
    public class resList implements Serializable {
        public int id;
        public String userId;
        public String toUserId;
        public String paymentStatus;
        public double rechargeAmount;
        public String crtTime;
        public String withdrawFailureReason;
        public String profilePhotoPath;
        public String privilegeType;
        public String rechargeType;
        public String operatorContext;
        /**
         * Both are strings, so any sign or arithmetic needs parsing by the caller; rechargeAmount
         * above is already a double.
         */
        public String addAndSubFlag;
        public String amountValue;
    }

    public int pageNum;
    public int pageSize;
    public String rechargeType;
    public String queryTime;

}
