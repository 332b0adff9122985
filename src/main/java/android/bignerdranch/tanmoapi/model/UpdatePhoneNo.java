/*
 * Phone rebinding request with an SMS code and the new number; the reply's data is a String.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

//上传手机号

public class UpdatePhoneNo {

    public class res implements Serializable {
        public int status;
        public String message;
        public String data;
    }

    public String phoneCode;
    public String phoneNo;
}
