/*
 * Request fields appFlag, identityNo and identityName. The reply's data is typed as
 * CodeLogin.resData, so this class's own resData is not what Gson fills.
 */
package android.bignerdranch.tanmoapi.model;

public class AttestationIdentity {
    public class res {
        public int status;
        public String message;
        public CodeLogin.resData data;
    }
    public class resData {
        public String token;
        public boolean isRegistered;
    }

    public String appFlag;
    public String identityNo;
    public String identityName;
}
