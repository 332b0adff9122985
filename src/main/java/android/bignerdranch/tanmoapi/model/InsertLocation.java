/*
 * Request holding longitude and latitude as Strings; the reply's data block has no fields.
 */
package android.bignerdranch.tanmoapi.model;

//想要上传的经纬度

public class InsertLocation {

    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData{}

    public String longitude;
    public String latitude;
}
