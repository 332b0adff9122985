/*
 * Paged system-message list: pageNum and pageSize go out, and the reply's resData holds a total
 * plus one page of resRows. Each row is a message with sender and receiver details, title, text,
 * time, type and read flag.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class BaseSysMsgGetList {
    public class res implements Serializable {

        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int total;
        public List<resRows> rows;
    }
    public class resRows implements Serializable {
        public String id;
        public String fromUserId;
        public String fromUserName;
        public String toUserId;
        public String toUserName;
        /**
         * Coordinates arrive as strings, so callers parse them before any numeric use.
         */
        public String longitude;
        public String latitude;
        public String sysMsgTitle;
        public String sysMsgInfo;
        public String crtTime;
        public int sysMsgType;
        public int isRead;
        public String fromUserHeadPic;
        public String toUserHeadPic;
    }

    public int pageNum;
    public int pageSize;
}
