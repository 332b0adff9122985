/*
 * Gson shape for a reply holding four integer fields: realNameAtt, houseAtt, educationAtt and
 * carAtt. The class has no request fields.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class AttestationGet {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int realNameAtt;
        public int houseAtt;
        public int educationAtt;
        public int carAtt;
    }
}
