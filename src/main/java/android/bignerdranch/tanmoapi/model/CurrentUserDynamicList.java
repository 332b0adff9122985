/*
 * Paged list of dynamics: pageNum and pageSize go out, and the reply's resData carries a total and
 * one page of resRows.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class CurrentUserDynamicList {
    public class res implements Serializable {
        public int status;
        public String message;
        public resData data;
    }

        public class resData implements Serializable {
        public int total;
        public List<resRows> rows;
    }

            /**
             * Each row holds the poster's profile fields, the post text and location, integer
             * flags such as whetherFocus and whetherVip, and the post's files. It also repeats
             * pageNum and pageSize, which Gson leaves at 0 when the reply omits them.
             */
            public class resRows implements Serializable {
            public int pageNum;
            public int pageSize;
            public int id;
            public String userId;
            public String username;
            public String nickName;
            public String dynamicContent;
            public int sex;
            public int age;
            public int cityId;
            public String crtTime;
            public String profilePhotoPath;
            public String addressLocalization;
            public int whetherFocus;
            public List<resBaseFile> baseFileVOList;
            public int dynamicType;
            public int visibleType;
            public int whetherVip;
            /**
             * A single resBaseFile, whereas the post's own files come as a list in baseFileVOList.
             */
            public resBaseFile headPictures;
        }

            public class resBaseFile implements Serializable {
                public String fileName;
                public String fileOldName;
                public String filePath;
                public String fileUseToId;
                public int ddFileUseType;
                public String fileMemo;
                public String fileRealPath;
                public int id;
            }



    public int pageNum;
    public int pageSize;
}
