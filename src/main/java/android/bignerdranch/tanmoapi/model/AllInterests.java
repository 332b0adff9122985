/*
 * Gson shape for a reply listing interests; each resData carries an id, an interestName and a pid.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class AllInterests {
    public class res implements Serializable {
        public int status;
        public String message;
        public List<resData> data;
    }
    public class resData implements Serializable {
        public int id;
        public String interestName;
        public int pid;
    }
}
