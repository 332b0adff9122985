/*
 * Report request against one user, carrying text and a list of attached files, each tagged with a
 * use type and a path.
 */
package android.bignerdranch.tanmoapi.model;

import java.util.List;

public class UserInfoReportAdd {
    public String toUserId; //被举报人Id
    public String textMessage;

    public static class reqFileUrlList {
        public int ddFileUseType; //文件状态类型 1为文本，2为图片地址3为视频
        public  String filePath;  //文件路径
    }

    public List<reqFileUrlList> fileUrlList;

    public class res {
        public int status;
        public String message;
        public String data;
    }
}
