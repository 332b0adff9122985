/*
 * fileId is the outgoing field. The reply's data is typed as AlbumSignleAdd.resData, so this
 * class's own resData is not what Gson fills.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class AlbumSignleRemove {
    public class res implements Serializable {
        public int status;
        public String message;
        public AlbumSignleAdd.resData data;
    }
    public class resData implements Serializable {
        public int id;
        public String filePath;
    }

    public int fileId;

}
