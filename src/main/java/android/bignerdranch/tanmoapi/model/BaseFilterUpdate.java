/*
 * Request with the same fields as BaseFilterGetInfo.resData, so a fetched filter can be copied
 * field by field and sent back. The reply's data has no fields.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class BaseFilterUpdate {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {}
    public int id;
    public int sex;
    public int ageMin;
    public int ageMax;
    public int heightMin;
    public int heightMax;
    public int annualSalaryMin;
    public int annualSalaryMax;
}
