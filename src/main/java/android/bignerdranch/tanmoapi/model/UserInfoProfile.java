/*
 * Response for the user's own editable profile. data holds the album, avatar and basic fields,
 * province and city objects for the living place and hometown, and a list of interests.
 * UserInfoProfileUpdate's reply reuses this resData, so changing its fields changes both replies.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoProfile {

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {
        public List<resAlbumList> albumList; //相册
        public String profilePhotoPath; //头像
        public String nickName; //昵称
        public String userHeight; //身高
        public int maritalStatus; //婚育状况
        public resProvince livingplaceProvince;//居住地（省）
        public resCity livingplaceCity;//居住地（市）
        public resProvince hometownProvince;//老家（省）
        public resCity hometownCity; //老家（市）
        public int planMarriedTime; //计划结婚时间
        /**
         * An integer code rather than a currency amount; the trailing comment gives its scale.
         */
        public int annualSalary; //月收入(819 10006666, 1为5000一下,10000为1万一下，
        public String aboutUser; //关于我
        public List<resInterestList> interestList; //兴趣爱好
    }

    public class resAlbumList implements Serializable{
        public int id;
        public String filePath;

    }
    public class resProvince implements Serializable {
        public String provinceId; //省对应ID
        public String provinceName; //省
        /**
         * Coordinates are Strings and must be parsed before any distance math.
         */
        public String provinceLat;//纬度
        public String provinceLng; //经度
    }

    public class resCity implements Serializable {
        public String cityId; //市对应ID
        public String cityName; //市
        /**
         * provinceId links this city to the matching resProvince by id.
         */
        public String provinceId; //省对应ID
        public String cityLat;//纬度
        public String cityLng; //经度
    }

    /**
     * Has the same id, interestName and pid fields as GetInfo.resBaseInterest, so one can be
     * copied into the other field by field.
     */
    public class resInterestList implements Serializable {
        public int id;
        public String interestName;
        public int pid;
    }

}
