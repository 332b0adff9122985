/*
 * Profile update request made of simple fields, four small nested types for the province and city
 * choices, and a list of interest ids. The nested request types are static, so they can be created
 * without a UserInfoProfileUpdate instance, unlike the inner response class.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoProfileUpdate {
    public String nickName; //昵称
    public String userHeight; //身高
    public int maritalStatus; //婚育状况

    public static class reqLivingplaceProvince {
        public String provinceId;
        public String provinceName;
    }
    public static class reqHometownCity {
        public String cityId;
        public String cityName;
    }
    public static class reqHometownProvince {
        public String provinceId;
        public String provinceName;
    }

    public static class reqLivingplaceCity {
        public String cityId;
        public String cityName;
    }

    public reqLivingplaceProvince livingplaceProvince;//居住地（省）
    public reqLivingplaceCity livingplaceCity;//居住地（市）
    public reqHometownProvince hometownProvince;//老家（省）
    public  reqHometownCity hometownCity; //老家（市）
    public  int planMarriedTime; //计划结婚时间
    public  int annualSalary; //月收入
    public String aboutUser; //关于我

    public static class reqInterestList {
        /**
         * Only the interest id is sent; names are not part of the update.
         */
        public int id;
    }
    public List<reqInterestList> interestList; //兴趣爱好

    public class res implements Serializable {
        public int status;
        public String message;
        /**
         * The reply reuses UserInfoProfile.resData, so it returns the full profile layout.
         */
        public UserInfoProfile.resData data;
    }
}
