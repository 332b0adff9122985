/*
 * Request with phoneNo; the reply returns userCode, identityName and identityNo, all as strings.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class GetIdentityByPhone {
    public class res implements Serializable {

        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public String userCode;
        public String identityName;
        public String identityNo;
    }

    public String phoneNo;
}
