/*
 * Request for posting a dynamic, with text, location, type fields and a list of file entries. The
 * reply's data is a list of FileBatchAudit.resData.
 */
package android.bignerdranch.tanmoapi.model;

import java.util.List;

public class CreateUserDynamic {
    public class res {
        public int status;
        public String message;
        public List<FileBatchAudit.resData> data;
    }
    public class resData {
        public String path;
        public String fileName;
    }

    public String appFlag;
    public String addrLocal;
    public String dynamicType;
    public String visibleType;
    public String dynamicContent;
    public List<CreateUserDynamic.reqFileUrlList> fileUrlList;

    /**
     * Static, so entries for fileUrlList can be built with new and no outer instance.
     */
    public static class reqFileUrlList  {
        public String filePath;
        public int ddFileUseType;
    }

}
