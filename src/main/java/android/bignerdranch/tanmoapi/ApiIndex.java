/*
 * Maps each backend operation to a relative path and HTTP verb, handing the request object and the
 * caller's Http.apiCallback to one shared Http helper through basePost, baseGet, basePostFile,
 * baseDelete or originalPostFile. Callers normally get the instance from getInstance with a
 * Context, and a static cached instance is reused until a different Context is passed in. Most
 * methods only forward their request. userInfoProfileUpdate first flattens nested objects into
 * dotted form keys and then sends a multipart request. upImei and adWeiBo skip Http and send
 * absolute-URL GETs through XVolley, reporting their outcome only on standard output.
 */
package android.bignerdranch.tanmoapi;

import android.bignerdranch.tanmoapi.model.ActivitiesDetail;
import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.bignerdranch.tanmoapi.model.AdminFile;
import android.bignerdranch.tanmoapi.model.AlbumSignleAdd;
import android.bignerdranch.tanmoapi.model.AlbumSignleRemove;
import android.bignerdranch.tanmoapi.model.AllInterests;
import android.bignerdranch.tanmoapi.model.AttentionSwitch;
import android.bignerdranch.tanmoapi.model.AttestationGet;
import android.bignerdranch.tanmoapi.model.AttestationIdentity;
import android.bignerdranch.tanmoapi.model.AttestationPicture;
import android.bignerdranch.tanmoapi.model.BalanceRecharge;
import android.bignerdranch.tanmoapi.model.BaseFilterGetInfo;
import android.bignerdranch.tanmoapi.model.BaseFilterUpdate;
import android.bignerdranch.tanmoapi.model.BaseSysMsgGetList;
import android.bignerdranch.tanmoapi.model.BaseUserAccountGive;
import android.bignerdranch.tanmoapi.model.CashInfoRecord;
import android.bignerdranch.tanmoapi.model.CodeLogin;
import android.bignerdranch.tanmoapi.model.ConsumeIncomeList;
import android.bignerdranch.tanmoapi.model.CreateUserDynamic;
import android.bignerdranch.tanmoapi.model.CurrentUserDynamicList;
import android.bignerdranch.tanmoapi.model.FileBatchAudit;
import android.bignerdranch.tanmoapi.model.FocusOnList;
import android.bignerdranch.tanmoapi.model.FocusOnVisibleSet;
import android.bignerdranch.tanmoapi.model.GetAttestation;
import android.bignerdranch.tanmoapi.model.GetBalance;
import android.bignerdranch.tanmoapi.model.GetGiftParam;
import android.bignerdranch.tanmoapi.model.GetIdentityByPhone;
import android.bignerdranch.tanmoapi.model.GetInfo;
import android.bignerdranch.tanmoapi.model.GetMoneyParam;
import android.bignerdranch.tanmoapi.model.GetVipAndRecommendInfo;
import android.bignerdranch.tanmoapi.model.HomePageInfo;
import android.bignerdranch.tanmoapi.model.IndexList;
import android.bignerdranch.tanmoapi.model.InsertLocation;
import android.bignerdranch.tanmoapi.model.LoveInsuranceCash;
import android.bignerdranch.tanmoapi.model.LoveInsuranceDelete;
import android.bignerdranch.tanmoapi.model.LoveInsuranceGetList;
import android.bignerdranch.tanmoapi.model.MessageJPush4IOS;
import android.bignerdranch.tanmoapi.model.OneKeyLogin;
import android.bignerdranch.tanmoapi.model.PassLogin;
import android.bignerdranch.tanmoapi.model.Profile;
import android.bignerdranch.tanmoapi.model.ProfileStep1;
import android.bignerdranch.tanmoapi.model.QqAuthStatus;
import android.bignerdranch.tanmoapi.model.RegisterSubmitandroid;
import android.bignerdranch.tanmoapi.model.SameCityRecommend;
import android.bignerdranch.tanmoapi.model.SaveLoveInsurance;
import android.bignerdranch.tanmoapi.model.SendPhoneCode;
import android.bignerdranch.tanmoapi.model.ToApplyRecommendation;
import android.bignerdranch.tanmoapi.model.UpImei;
import android.bignerdranch.tanmoapi.model.UpdatePassword;
import android.bignerdranch.tanmoapi.model.UpdatePhoneNo;
import android.bignerdranch.tanmoapi.model.UpdateUserRegId;
import android.bignerdranch.tanmoapi.model.UserDynDelete;
import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.bignerdranch.tanmoapi.model.UserInfo;
import android.bignerdranch.tanmoapi.model.UserInfoProfile;
import android.bignerdranch.tanmoapi.model.UserInfoProfileUpdate;
import android.bignerdranch.tanmoapi.model.UserInfoReportAdd;
import android.bignerdranch.tanmoapi.model.UserSig;
import android.bignerdranch.tanmoapi.model.VerificationCodeLogin;
import android.bignerdranch.tanmoapi.model.VersionLatest;
import android.bignerdranch.tanmoapi.model.VipOpening;
import android.bignerdranch.tanmoapi.model.WeChatAuthStatus;
import android.content.Context;

import com.android.volley.VolleyError;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.study.xuan.xvolleyutil.base.XVolley;
import com.study.xuan.xvolleyutil.build.GetBuilder;
import com.study.xuan.xvolleyutil.callback.CallBack;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.util.List;
import java.util.Map;

public class ApiIndex {


    /**
     * Built once per ApiIndex from the Context and optional tip dialog. Every endpoint method
     * sends through it, and getInstance and the two XVolley methods read its Context back through
     * getContext.
     */
    Http mHttp;

    /**
     * Process-wide cached instance shared by both getInstance overloads; either overload replaces
     * it whenever it is asked for a different Context.
     */
    private static ApiIndex apiIndex;

    private ApiIndex() {

    }

    /**
     * Synchronized on the class so two threads calling at the same time cannot each build an
     * instance. The Context is compared by reference, not equals, so every new Activity gets a
     * fresh ApiIndex. For example, after getInstance(A, D), a call to getInstance(A) returns that
     * same instance, still holding dialog D. A later getInstance(B) builds a new one whose dialog
     * is null.
     */
    public synchronized static ApiIndex getInstance(Context mContext) {
        if (apiIndex == null) {
            apiIndex = new ApiIndex(mContext, null);
        }
        // On the first call this is false, because the instance was just built with mContext.
        // Later it replaces the cached instance that was bound to an older Context.
        if (apiIndex.mHttp.getContext() != mContext) {
            apiIndex = new ApiIndex(mContext, null);
        }
        return apiIndex;
    }

    /**
     * Same caching rule as the one-argument overload. When the cached instance already has this
     * Context, the mLoading passed here is ignored and the dialog given at construction stays in
     * use.
     */
    public synchronized static ApiIndex getInstance(Context mContext, QMUITipDialog mLoading) {
        if (apiIndex == null) {
            apiIndex = new ApiIndex(mContext, mLoading);
        }
        if (apiIndex.mHttp.getContext() != mContext) {
            apiIndex = new ApiIndex(mContext, mLoading);
        }
        return apiIndex;
    }

    /**
     * Public, so callers can also build an unshared instance. Each one creates its own Http and
     * never touches the static cache.
     */
    public ApiIndex(Context content, QMUITipDialog tipDialog) {
        mHttp = new Http(content, tipDialog);
    }

    /*
   获取验证码接口
    */
    public void getMobileCode(SendPhoneCode req, final Http.apiCallback callback) {
        // Requests a verification code. The code login methods below expect the user to have
        // received it first.
        mHttp.basePost("/admin/phoneCode/sendPhoneCode", req, callback);
    }

    /**
     * 帐号密号登录接口
     */
    public void passLogin(PassLogin req, final Http.apiCallback callback) {
        mHttp.basePost("/admin/user/passwordLogin", req, callback);
    }

    /**
     * 手机验证码登录接口
     */
    public void codeLogin(CodeLogin req, final Http.apiCallback callback) {
        // Sends to the same path as VerificationCodeLogin, with a different request type.
        mHttp.basePost("/admin/user/verificationCodeLogin", req, callback);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(UserInfo req, final Http.apiCallback callback) {
        // A GET on the user-info root path. The profile and album methods below address sub-paths
        // of it.
        mHttp.baseGet("/tanmo/userInfo", req, callback);
    }

    /**
     * 获取登录时的SIG
     */
    public void getUserSig(UserSig req, final Http.apiCallback callback) {
        mHttp.baseGet("/admin/tim/userSig", req, callback);
    }


    /**
     * 完善信息 第一步
     */
    public void profileStep1(ProfileStep1 req, List<FormFile> formFileList, final Http.apiCallback callback) {
        // Multipart upload: the request fields go along with formFileList through basePostFile.
        // Profile below posts to the parent path with the same pattern.
        mHttp.basePostFile("/admin/user/profile/step1", req, formFileList, callback);
    }

    /**
     * 完善信息(必填项)
     */
    public void profile(Profile req, List<FormFile> formFileList, final Http.apiCallback callback) {
        mHttp.basePostFile("/admin/user/profile", req, formFileList, callback);
    }

    /**
     * 个人信息-微信验证
     */
    public void weChatAuthStatus(WeChatAuthStatus req, final Http.apiCallback callback) {
        mHttp.baseGet("/admin/user/weChatAuthStatus", req, callback);
    }

    /**
     * 个人信息-QQ验证
     */
    public void QqAuthStatus(QqAuthStatus req, final Http.apiCallback callback) {
        mHttp.baseGet("/admin/user/qqAuthStatus", req, callback);
    }

    /**
     * 验证码登录接口
     */
    public void VerificationCodeLogin(VerificationCodeLogin req, final Http.apiCallback callback) {
        // Same endpoint as codeLogin, so either method can serve the code-login screen as long as
        // its request carries the fields the server expects.
        mHttp.basePost("/admin/user/verificationCodeLogin", req, callback);
    }

    /**
     * 一键登录接口
     */
    public void OneKeyLogin(OneKeyLogin req, final Http.apiCallback callback) {
        // Posts the one-key login request to a separate path from the password and code logins.
        mHttp.basePost("/admin/user/onekeyLogin", req, callback);
    }

    /**
     * 获取同城推荐
     */
    public void getSameCityRecommend(SameCityRecommend req, final Http.apiCallback callback) {
        // The list endpoints here are all POSTs, even though they only read data; any paging or
        // filter values travel in the request object.
        mHttp.basePost("/tanmo/user/getSameCityRecommend", req, callback);
    }

    /**
     * 获取用户信息接口
     */
    public void getInfo(GetInfo req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/user/getInfo", req, callback);
    }

    /**
     * 用户关注反转
     */

    public void attentionSwitch(AttentionSwitch req, final Http.apiCallback callback) {
        // Named as a toggle: the same call follows or unfollows depending on the current state on
        // the server, so repeating it reverses the previous effect.
        mHttp.basePost("/tanmo/baseUserFollow/attentionSwitch", req, callback);
    }

    public void getIndexList(IndexList req, final Http.apiCallback callback) {
        // Posts to the match-user endpoint, even though the method is named for an index list.
        mHttp.basePost("/tanmo/user/getMatchUser", req, callback);
    }

    /**
     * 获取活动文件地址列表
     */
    public void getTanmoActivitiesFiles(ActivitiesFiles req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/tanmoActivitiesInfo/getTanmoActivitiesFiles", req, callback);
    }

    /**
     * 获取活动详情
     */
    public void getTanmoActivitiesDetail(ActivitiesDetail req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/tanmoActivitiesInfo/getTanmoActivitiesDetail", req, callback);
    }

    /**
     * 浏览个人主页
     */
    public void getHomepageInfo(HomePageInfo req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/userInfo/getHomepageInfo", req, callback);
    }

    /**
     * 查询动态列表
     */
    public void getUserDynamicLst(UserDynamicLst req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserDynamic/getUserDynamicLst", req, callback);
    }

    /**
     * 审核图片
     */
    public void fileBatchAudit(FileBatchAudit req, List<FormFile> formFileList, final Http.apiCallback callback) {
        // Uploads image files for the server to audit in one batch, using the same multipart
        // helper as the profile uploads.
        mHttp.basePostFile("/admin/file/batch/audit", req, formFileList, callback);
    }

    /**
     * 发布动态
     */

    public void createUserDynamic(CreateUserDynamic req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserDynamic/createUserDynamic", req, callback);
    }

    /**
     * 更新前的个人信息接口
     */
    public void userInfoProfile(UserInfoProfile req, final Http.apiCallback callback) {
        // A GET on the same path that userInfoProfileUpdate later posts to. It loads the current
        // values the edit screen starts from.
        mHttp.baseGet("/tanmo/userInfo/profile", req, callback);
    }


    /**
     * 全部标签
     */
    public void allInterests(AllInterests req, final Http.apiCallback callback) {
        mHttp.baseGet("/tanmo/userInfo/interests", req, callback);
    }

    /**
     * 更新个人信息接口
     */
    public void userInfoProfileUpdate(UserInfoProfileUpdate req, List<FormFile> formFileList, final Http.apiCallback callback) {
        // Builds the form map by reflection instead of passing req straight to basePostFile,
        // because the nested province, city and interest objects must go out as flat dotted keys.
        // Requires hometownProvince, hometownCity, livingplaceProvince, livingplaceCity and
        // interestList to be non-null, since their fields are read directly below.
        Map params = null;
        try {
            params = Utils.getObjectToMap(req);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //嵌套对象改为按字段名提交
        params.remove("hometownProvince");
        params.put("hometownProvince.provinceId", req.hometownProvince.provinceId);
        params.remove("hometownCity");
        params.put("hometownCity.cityId", req.hometownCity.cityId);

        params.remove("livingplaceProvince");
        params.put("livingplaceProvince.provinceId", req.livingplaceProvince.provinceId);
        params.remove("livingplaceCity");
        params.put("livingplaceCity.cityId", req.livingplaceCity.cityId);

        params.remove("interestList");
        // Writes interests as indexed keys. Ids 3 and 8 become "interestList[0].id" = "3" and
        // "interestList[1].id" = "8". An empty list adds no interest keys at all.
        for (int i = 0; i < req.interestList.size(); i++) {
            // String concatenation turns each id into text, so the map value is a String whatever
            // the id's declared type.
            params.put("interestList[" + i + "].id", "" + req.interestList.get(i).id);
        }
        // Takes the prepared map rather than the request object, so the reflection result and the
        // replacements above are exactly what is sent along with the files.
        mHttp.originalPostFile("/tanmo/userInfo/profile", params, formFileList, callback);
    }


    /**
     * 个人信息 上传单张图
     */
    public void albumSignleAdd(AlbumSignleAdd req, List<FormFile> formFileList, final Http.apiCallback callback) {
        // Adds one album picture as a multipart upload. Removal works through the fileId path
        // segment below.
        mHttp.basePostFile("/tanmo/userInfo/albums", req, formFileList, callback);
    }

    /**
     * 个人信息 删除图片
     */
    public void albumSignleRemove(AlbumSignleRemove req, final Http.apiCallback callback) {
        // The file id is put in the URL path and DELETE is used. req is still passed along to Http
        // together with the id.
        mHttp.baseDelete("/tanmo/userInfo/albums/" + req.fileId, req, callback);
    }

    /**
     * 我关注的
     */
    public void FocusOnList(FocusOnList req, final Http.apiCallback callback) {
        // The feed methods that follow post to paths under baseUserDynamic, each with its own
        // request type.
        mHttp.basePost("/tanmo/baseUserDynamic/focusOnList", req, callback);
    }

    /**
     * 我发布的
     */
    public void getCurrentUserDynamicLst(CurrentUserDynamicList req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserDynamic/getCurrentUserDynamicLst", req, callback);
    }

    /**
     * 删除动态
     */
    public void userDynDelete(UserDynDelete req, final Http.apiCallback callback) {
        // Deletion is a POST here, unlike album removal, which uses DELETE.
        mHttp.basePost("/tanmo/baseUserDynamic/userDynDelete", req, callback);
    }

    /**
     * 设置我关注可见范围
     */
    public void focusOnVisibleSet(FocusOnVisibleSet req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserDynamic/focusOnVisibleSet", req, callback);
    }


    /**
     * 获取交友偏好
     */

    public void baseFilterGetInfo(BaseFilterGetInfo req, final Http.apiCallback callback) {
        // Preferences are read with GET and written with the POST below, on sibling paths.
        mHttp.baseGet("/tanmo/baseFilter/getInfo", req, callback);
    }

    /**
     * 更新交友偏好
     */
    public void baseFilterUpdate(BaseFilterUpdate req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseFilter/update", req, callback);
    }

    /**
     * 修改手机号
     */
    public void updatePhoneNo(UpdatePhoneNo req, final Http.apiCallback callback) {
        mHttp.basePost("/admin/user/updatePhoneNo", req, callback);
    }

    /**
     * 修改密码
     */
    public void updatePassword(UpdatePassword req, final Http.apiCallback callback) {
        mHttp.basePost("/admin/user/updatePassword", req, callback);
    }

    /**
     * 设置实名认证信息
     */
    public void attestationIdentity(AttestationIdentity req, final Http.apiCallback callback) {
        // Submits identity details. attestationPicture below uploads the matching images as a
        // separate multipart call.
        mHttp.basePost("/tanmo/attestation/identity", req, callback);
    }

    /**
     * 查询实名认证信息
     */
    public void attestationGet(AttestationGet req, final Http.apiCallback callback) {
        // Same GET path as getAttestation further down. The two differ only in request type.
        mHttp.baseGet("/tanmo/attestation/get", req, callback);
    }

    /**
     * 实名认证上传图片接口
     */
    public void attestationPicture(AttestationPicture req, List<FormFile> formFileList, final Http.apiCallback callback) {
        mHttp.basePostFile("/tanmo/attestation/picture", req, formFileList, callback);
    }

    /**
     * 获取余额
     */
    public void getBalance(GetBalance req, final Http.apiCallback callback) {
        // The account methods below all post to baseUserAccount paths, except the withdrawal
        // record, which posts under cashInfo.
        mHttp.basePost("/tanmo/baseUserAccount/getBalance", req, callback);
    }

    /**
     * 收支流水
     */
    public void consumeIncomeList(ConsumeIncomeList req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserAccount/consumeIncomeList", req, callback);
    }

    /**
     * 提现记录
     */
    public void cashInfoRecord(CashInfoRecord req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/cashInfo/record", req, callback);
    }

    /**
     * 获取钱包参数
     */
    public void getMoneyParam(GetMoneyParam req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserAccount/getMoneyParam", req, callback);
    }

    /**
     * 充值
     */
    public void balanceRecharge(BalanceRecharge req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserAccount/balanceRecharge", req, callback);
    }


    /**
     * 查询实名认证信息
     */
    public void getAttestation(GetAttestation req, final Http.apiCallback callback) {
        // Duplicates attestationGet's endpoint, for callers that build a GetAttestation request.
        mHttp.baseGet("/tanmo/attestation/get", req, callback);
    }

    /**
     * 根据手机号查询身份证信息接口
     */
    public void getIdentityByPhone(GetIdentityByPhone req, final Http.apiCallback callback) {
        // Looks up identity data by phone number before an insurance policy is saved with
        // saveLoveInsurance.
        mHttp.basePost("/tanmo/loveInsurance/getIdentityByPhone", req, callback);
    }

    /**
     * 保单保存接口
     */
    public void saveLoveInsurance(SaveLoveInsurance req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/loveInsurance/save", req, callback);
    }

    /**
     * 获取保单列表接口
     */
    public void loveInsuranceGetList(LoveInsuranceGetList req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/loveInsurance/getList", req, callback);
    }

    /**
     * 删除保单接口
     */
    public void loveInsuranceDelete(LoveInsuranceDelete req, final Http.apiCallback callback) {
        // Deletion goes through baseGet, not baseDelete, with the policy id appended as the final
        // path segment.
        mHttp.baseGet("/tanmo/loveInsurance/delete/" + req.id, req, callback);
    }

    /**
     * 上传文件
     */
    public void adminFile(AdminFile req, List<FormFile> formFileList, final Http.apiCallback callback) {
        // Generic file upload through the same multipart helper as the other upload methods.
        mHttp.basePostFile("/admin/file", req, formFileList, callback);
    }

    /**
     * 申请退保接口
     */
    public void loveInsuranceCash(LoveInsuranceCash req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/loveInsurance/cash", req, callback);
    }


    /**
     * 获取会员和推荐信息接口
     */
    public void getVipAndRecommendInfo(GetVipAndRecommendInfo req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserAccount/getVipAndRecommendInfo", req, callback);
    }

    /**
     * 会员开通接口
     */
    public void baseUserAccountVipOpening(VipOpening req, final Http.apiCallback callback) {
        // Posts the VIP opening request to the account path.
        mHttp.basePost("/tanmo/baseUserAccount/vipOpening", req, callback);
    }

    /**
     * 申请成为推荐人接口
     */
    public void toApplyRecommendation(ToApplyRecommendation req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserAccount/toApplyRecommendation", req, callback);
    }

    /**
     * 系统消息
     */
    public void baseSysMsgGetList(BaseSysMsgGetList req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseSysMsg/getList", req, callback);
    }

    /**
     * 获取礼物参数
     */
    public void getGiftParam(GetGiftParam req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserAccount/getGiftParam", req, callback);
    }


    /**
     * iOS 推送消息
     */
    public void messageJPush4IOS(MessageJPush4IOS req, final Http.apiCallback callback) {
        // Posts a push request for iOS recipients through the dynamic-feed path.
        mHttp.basePost("/tanmo/baseUserDynamic/messageJPush4IOS", req, callback);
    }

    /**
     * 用户举报新增
     */
    public void userInfoReportAdd(UserInfoReportAdd req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/userInfo/reportAdd", req, callback);
    }

    /**
     * 插入位置信息
     */
    public void insertLocation(InsertLocation req, final Http.apiCallback callback) {
        mHttp.basePost("/tanmo/baseUserLocal/insertLocation", req, callback);
    }

    /**
     * 活动提交方法
     */

    public void registerSubmitandroid(RegisterSubmitandroid req, final Http.apiCallback callback) {
        // Submits an activity registration to an activities path whose name includes "android".
        mHttp.basePost("/tanmo/tanmoActivitiesInfo/registerSubmitandroid", req, callback);
    }

    /**
     * 更新推送注册Id
     */
    public void updateUserRegId(UpdateUserRegId req, final Http.apiCallback callback) {
        // Posts the push registration id so the server can reach this device.
        mHttp.basePost("/tanmo/userInfo/updateUserRegId", req, callback);
    }

    /**
     * 账户转赠
     */
    public void baseUserAccountGive(BaseUserAccountGive req, final Http.apiCallback callback) {
        // Transfers account balance to another user. The recipient and amount travel in the
        // request object.
        mHttp.basePost("/tanmo/baseUserAccount/give", req, callback);
    }

    /**
     * 获取最新版本
     */
    public void versionLatest(VersionLatest req, final Http.apiCallback callback) {
        // A GET for the latest app version. The comparison with the installed version happens
        // wherever the callback lands.
        mHttp.baseGet("/tanmo/version/latest", req, callback);
    }


    //回传激活信息
    public void upImei(UpImei req) {
        // Sends the GET directly through the XVolley singleton to an absolute URL with req.imei
        // appended as the last path segment, so no Http base path or callback applies. The caller
        // gets no result. Success or failure shows up only in standard output.
        GetBuilder getBuilder = XVolley.getInstance()
                .doGet().url("http://api.dating-app.example/api/tanmo/ad/oaid/" + req.imei);
        System.out.println("-----http://api.dating-app.example/api/tanmo/ad/imei/" + req.imei);
        getBuilder
                .build()
                .execute(mHttp.getContext(), new CallBack<String>() {
                    @Override
                    public void onSuccess(Context context, String response) {
                        // The response body is printed and nothing else is done with it.
                        System.out.println("-----监测发送成功" + response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The VolleyError is dropped: only a fixed message is printed, so failures
                        // stay invisible to the caller.
                        System.out.println("-----监测发送失败");
                    }
                });
    }

    /**
     * Like upImei, this sends a one-way GET through XVolley to an absolute URL on a separate port.
     * imeiStr is appended as is as the imei_md5 query value.
     */
    public void adWeiBo(String imeiStr) {
        GetBuilder getBuilder = XVolley.getInstance()
                .doGet().url("http://api.dating-app.example:9527/weibo/adActivation?imei_md5=" + imeiStr);
        getBuilder
                .build()
                .execute(mHttp.getContext(), new CallBack<String>() {
                    @Override
                    public void onSuccess(Context context, String response) {
                        // As in upImei, the response is only printed and no caller is notified.
                        System.out.println("-----微博监测发送成功" + response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Failure prints a fixed message and discards the error details.
                        System.out.println("-----微博监测发送失败");
                    }
                });
    }


}
