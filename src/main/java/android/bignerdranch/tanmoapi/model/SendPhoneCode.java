/*
 * Request to send an SMS code to a phone, tagged with what the code is for.
 */
package android.bignerdranch.tanmoapi.model;

//codeType: 1注册, 2换绑, 3忘记密码
public class SendPhoneCode {
    /**
     * These three constants are the values codeType takes: 1 register, 2 change phone, 3 reset
     * password.
     */
    public static final int CODE_TYPE_REGISTER = 1;
    public static final int CODE_TYPE_CHANGE_MOBILE = 2;
    public static final int CODE_TYPE_CHANGE_PASS = 3;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so each instance must be
     * built with both values.
     */
    public SendPhoneCode(int codeType, String mobilePhone) {
        this.codeType = codeType;
        this.mobilePhone = mobilePhone;
    }

    public int codeType;
    public String mobilePhone;

    public class res {
        public int status;
        public String message;
        /**
         * The reply signals its outcome through the boolean rel rather than a data object.
         */
        public boolean rel;
    }
}
