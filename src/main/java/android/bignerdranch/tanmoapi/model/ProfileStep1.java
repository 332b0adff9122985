/*
 * First-step profile request with nickname, sex, birthday, and province and city ids for the
 * living place and hometown; the reply's data is empty.
 */
package android.bignerdranch.tanmoapi.model;

public class ProfileStep1 {
    public String nickName;
    /**
     * An int left unset stays 0, which this field's scale reads as female.
     */
    public int sex;                                  //1男，0女
    public String birthday;
    public String livingplaceProvinceId;             //居住地（省）id
    public String livingplaceCityId;                 //居住地（市）id
    public String hometownProvinceId;                //老家（省）id
    public String hometownCityId;                    //老家（市）id

    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
    }

}
