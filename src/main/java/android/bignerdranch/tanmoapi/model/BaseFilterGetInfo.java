/*
 * Gson shape for a reply with one filter record: an id, a sex value, and min and max bounds for
 * age, height and annual salary.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class BaseFilterGetInfo {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int id;
        public int sex;
        public int ageMin;
        public int ageMax;
        public int heightMin;
        public int heightMax;
        public int annualSalaryMin;
        public int annualSalaryMax;
    }
}
