/*
 * Deletes one dynamic post by its int id; the reply's data object has no fields.
 */
package android.bignerdranch.tanmoapi.model;

//删除动态

public class UserDynDelete {

    public int id;///动态ID
    public class res {
        public int status;
        public String message;
        public UserDynDelete.resData data;
    }

    public class resData {
    }

}
