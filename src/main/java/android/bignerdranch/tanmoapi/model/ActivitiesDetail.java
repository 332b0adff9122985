/*
 * Gson shapes for one activity's details: res holds status, message and a resData record, and the
 * outer activitiesId is the field a caller fills in to send.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class ActivitiesDetail {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int activitiesId;
        public String activitiesTheme;
        public String activitiesContent;
        public int price;
        public String startTime;
        public String endTime;
        public String fileUrl;
        public String activitiesFileUrl;
        public String crtTime;
    }
    public int activitiesId;
}
