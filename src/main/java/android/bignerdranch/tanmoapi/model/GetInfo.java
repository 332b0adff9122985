/*
 * Request and response shapes for loading another user's home page. The request carries only
 * toUsercode. The reply wraps status and message around one data block, which holds integer flags,
 * a single profile record, picture URLs, a list of dynamic posts and a list of interests. Every
 * nested type is a non-static inner class, so creating one with new needs an enclosing GetInfo.
 * Because the outer class is Serializable too, the implicit outer reference can be serialized
 * along with an inner instance.
 */
package android.bignerdranch.tanmoapi.model;

import java.io.Serializable;
import java.util.List;

public class GetInfo implements Serializable {


    public String toUsercode; //被关注人的Usercode

    public class res implements Serializable{
        public int status;
        public String message;
        /**
         * data holds the payload, while status and message sit beside it at the top level.
         */
        public resData data;
    }


    public class resData implements Serializable{
        public int onlineFlag;
        public int attentionFlag;
        public int carAttFlag;
        public int houseAttFlag;
        public int educationAttFlag;
        public int realNameAttFlag;
        public int vipFlag;
        /**
         * A single nested profile record, unlike the list fields below, which hold per-user
         * collections.
         */
        public resGetHomePageUserVo getHomePageUserVo;
        public List<String> picUrlList;
        public List<resBaseUserDynamic> baseUserDynamicVoList;
        public List<resBaseInterest> baseInterestList;
    }

    public class resGetHomePageUserVo implements Serializable {
        public int id;
        public String username;
        public String profilePhotoPath; //头像
        public String mobilePhone; //用户手机号
        public String realName; //真实姓名
        public String nickName; //用户昵称
        public int sex ; //性别
        public String usercode; //ID
        public int age; //年龄
        public String userHeight;// 身高
        /**
         * annualSalaryType is an integer code, not an income amount.
         */
        public int annualSalaryType; //年收入类型 1 年收入5万以下， 2
        public String livingplaceProvinceName; //居住地省份（当前在哪里）
        public String livingplaceCityName;//居住地城市（当前在哪里）
        public String hometownProvinceName;//家乡省 老家
        public String hometownCityName;//家乡城市
        /**
         * maritalStatus and planMarriedTime are integer codes; their trailing comments list what
         * each value means.
         */
        public int maritalStatus   ;// 婚育状况  1' ,'单身') ,(2,'单亲）  ,（3'丧偶','丧偶') ,(4,'离异并有孩',) ,(5,'离异无子女',) 
        public int planMarriedTime ;//计划结婚时间1' ,'三个月内') ,(2'六个月内','六个月内') ,(3,'一年内','一年内') ,(4'一年后','一年后')
        public String description;// 个人情感描述
        public String aboutUser; //关于我
    }
    public class resBaseUserDynamic implements Serializable{
        public int id;
        public int yesterdayFlag;
        public String userId ;
        public String dynamicContent ;//动态文本内容
        public String crtTime;//创建时间
        /**
         * Each dynamic post has its own picture URL list, separate from resData.picUrlList.
         */
        public List<String> picUrlList;

    }

    public class resBaseInterest implements Serializable{
        public int id;

        public int pid;

        public String interestName; //兴趣爱好名称，例如读书、旅游、等


    }

}
