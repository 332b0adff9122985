/*
 * Paged list selected by focusOnType: pageNum and pageSize go out, and the reply's resData carries
 * a total and one page of user rows.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class FocusOnList {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int total;
        public List<resRows> rows;
    }
    /**
     * Each row gives a user's profile, the living-place and hometown province and city as id and
     * name pairs, and wetherFocusOn as an integer flag.
     */
    public class resRows implements Serializable {
        public int id;
        public int sex;
        public int age;
        public String nickName;
        public String usercode;
        public String profilePhotoPath;
        public int livingplaceProvinceId;
        public String livingplaceProvinceName;
        public int livingplaceCityId;
        public String livingplaceCityName;
        public int hometownProvinceId;
        public String hometownProvinceName;
        public int hometownCityId;
        public String hometownCityName;
        public int wetherFocusOn;
    }

    public int focusOnType;
    public int pageNum;
    public int pageSize;
}
