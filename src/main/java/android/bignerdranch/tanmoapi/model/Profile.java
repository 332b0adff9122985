/*
 * Full registration profile request gathering personal details, place ids, login identifiers and
 * loginType; the reply returns a token.
 */
package android.bignerdranch.tanmoapi.model;

import java.util.LinkedList;
import java.util.List;

public class Profile {

    public String birthday;
    public String hometownCityId;
    public String hometownProvinceId;
    public String invitationCode;
    public String livingplaceCityId;
    public String livingplaceProvinceId;
    public int maritalStatus;
    public String mobilePhone;
    public String nickName;
    public String openId;
    public int sex;
    public String uniodId;
    public int loginType;
    public String userHeight;
    public String aboutUser;
    /**
     * Coded value, not a plain amount; the trailing comment gives its scale.
     */
    public int annualSalary;             //           月收入(819 10006666, 1为5000一下,10000为1万一下，
    public int planMarriedTime;

    /**
     * Starts as an empty LinkedList for each new Profile, so it is not null unless something
     * replaces it.
     */
    public List<String> __ignore = new LinkedList<String>();

    public class res {
        public int status;
        public String message;
        /**
         * The qualified name points to this class's own resData, the same type an unqualified
         * reference would give.
         */
        public Profile.resData data;
    }

    public class resData {
        public String token;
    }

}
