/*
 * Gson shape for a reply listing gifts. Money, heart values and file URLs arrive as strings; only
 * id is typed as an integer.
 */
package android.bignerdranch.tanmoapi.model;

import java.util.List;

public class GetGiftParam {
    public class res {
        public List<resData> data;
        public int status;
        public String message;
    }
    public class resData {
        public String money;
        public String peachHeartValue;
        public String dynFileUrl;
        public String giftName;
        public String staticFileUrl;
        public int id;
        public String heartMoney;
    }
}
