/*
 * Gson shape for a reply whose res.data carries two lists, activity entries and matching entries.
 * The class has no request fields of its own.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class ActivitiesFiles {

    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

        public class resData implements Serializable {
            public List<resActivities> activitiesRespVOS;
            public List<resMatching> matchingRespVOS;
        }
            /**
             * All three classes below are direct members of ActivitiesFiles despite the deeper
             * indentation. Only resMatching is static, so it alone can be created without an
             * enclosing instance.
             */
            public static class resMatching implements Serializable {
                public int activitiesId;
                public String loveUserId;
                public String activitiesContent;
                public String activitiesTheme;
                public String myPhotoUrl;
                public String loverName;
                public String loverPhotoUrl;
                public String loverAge;
            }
            public class resActivities implements Serializable {
                public int activitiesId;
                public String activitiesFileUrl;
                public String fileUrl;
                public boolean activitiesStop;
            }

}
