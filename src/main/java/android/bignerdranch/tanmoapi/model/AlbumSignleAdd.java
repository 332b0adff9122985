/*
 * Gson shape for a reply that returns one album file as an id and a file path.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;

public class AlbumSignleAdd {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }
    public class resData implements Serializable {
        public int id;
        public String filePath;
    }
}
