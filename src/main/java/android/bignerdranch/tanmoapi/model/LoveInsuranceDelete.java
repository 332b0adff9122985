/*
 * Request naming one policy by its int id; the reply carries status, message and an empty data
 * object.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class LoveInsuranceDelete {

    public int id ;//保单id

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

    public class resData implements Serializable {}
}
