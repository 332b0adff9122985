/*
 * Uploads a device IMEI string; the reply class declares no fields.
 */
package android.bignerdranch.tanmoapi.model;

public class UpImei {

    public class res {
    }

    public String imei;
}
