/*
 * Gson shape for a reply listing files, each with a path and a file name.
 */
package android.bignerdranch.tanmoapi.model;

import java.util.List;

public class FileBatchAudit {
    public class res {
        public int status;
        public String message;
        public List<resData> data;
    }
    public class resData {
        public String path;
        public String fileName;
    }
}
