/*
 * Response holding the user's usercode, phone number and two city records, one for the current
 * home and one for the hometown. Each city gives its name, its own id and its province id, all as
 * Strings.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class UserInfo {
         public class res {
             public int status;
             public String message;
             public resData data;
         }

    public class resData implements Serializable {
        public String usercode;
        public String mobilePhone; //手机
        public resCity livingplaceCity; //现住地的城市
        public resCity hometownCity;// 家乡地的城市
    }

    public class resCity implements Serializable {
        public String cityName; //城市
        public String cityId; //城市对应ID
        public String provinceId;
    }
}
