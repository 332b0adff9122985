/*
 * Request with one integer type field, and a reply whose data has no fields.
 */
package android.bignerdranch.tanmoapi.model;

public class AttestationPicture {
    public class res {
        public int status;
        public String message;
        public resData data;
    }
    public class resData {
    }

    public int type;
}
