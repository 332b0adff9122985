/*
 * Password change request carrying the SMS code, the phone number and the new password; the
 * reply's data is empty.
 */
package android.bignerdranch.tanmoapi.model;

// 修改密码
public class UpdatePassword {

    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
    }

    public String phoneCode;
    public String phoneNo;
    public String password;
}
