/*
 * Asks for the latest version by type and receives one record with its id, name, type, status,
 * update content and update time.
 */
package android.bignerdranch.tanmoapi.model;

//最新版本
//{"type" : "1"}

public class VersionLatest {

    public class res {
        public int status;
        public String message;
        public resData data;
    }

    public class resData {
        public String updateTime;
        public String updateContent;
        public String type;
        public String name;
        /**
         * Belongs to the version record and is separate from the reply's top-level status.
         */
        public int status;
        public int id;
    }

    public String type;
}
