/*
 * Gson shape for a reply with one record: four integer attestation fields, the identity name and
 * number, the user id, and creation and update fields for host, name, time and user.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class GetAttestation {
    public class res implements Serializable {

        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int realNameAtt;
        public int carAtt;
        public int houseAtt;
        public int educationAtt;
        public int id;
        public String crtHost;
        public String crtName;
        public String crtTime;
        public String crtUser;
        public String updHost;
        public String updName;
        public String updTime;
        public String updUser;
        public String userId;
        public String identityName;
        public String identityNo;

    }
}
