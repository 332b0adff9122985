/*
 * Uploads the device's push registrationId; the reply carries status, message and String data.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

//上传设备注册号

public class UpdateUserRegId {

    public class res implements Serializable {
        public int status;
        public String message;
        public String data;
    }

    public String registrationId;
}
