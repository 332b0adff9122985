/*
 * Holds one shared session record with the token, login flags, profile, home page data, location
 * and first-open flag, and mirrors it as JSON in private shared preferences. The first getInstance
 * call rebuilds the record from the stored JSON, or starts a fresh one, and every later call
 * returns that same object. The setters for token, profile, home page data, location and
 * first-open write the whole record back at once. The three login-flag setters change memory only,
 * so their values reach storage with the next such write.
 */
package android.bignerdranch.tanmoapi.store;

import android.bignerdranch.tanmoapi.model.HomePageInfo;
import android.bignerdranch.tanmoapi.util.AppContext;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Cached instance; it is static, so Gson leaves it out of the saved JSON.
     */
    private static UserInfo sUserInfo;
    private static final String PER_USER_MODEL = "per_tanmo_user_model";

    private boolean isFirstOpen = true;// 是否是第一次使用
    private String token;
    private boolean isLoginWeChat;
    private boolean isLoginQQ;
    private boolean isLoginMobile;
    private android.bignerdranch.tanmoapi.model.UserInfo.res userInfo;
    private HomePageInfo.resData homePageInfo;
    private String location = null;

    private UserInfo() {

    }

    /**
     * Synchronized so that concurrent first calls build only one instance. When nothing is saved,
     * Gson returns null for the empty default string, so a new record starts with isFirstOpen
     * true.
     */
    public static synchronized UserInfo getInstance(){

        if (sUserInfo == null) {
            SharedPreferences sp = AppContext.getAppContext().getSharedPreferences(
                "tanmo_user_info", Context.MODE_PRIVATE);
            String userInfo = sp.getString(PER_USER_MODEL, "");
            Gson gson = new Gson();
            sUserInfo = gson.fromJson(userInfo, UserInfo.class);
            if (sUserInfo == null) {
                sUserInfo = new UserInfo();
            }
        }
        return sUserInfo;
    }


    /**
     * Serializes every non-static field and saves with commit, which writes synchronously, so the
     * calling thread waits for the disk write.
     */
    private void setUserInfo(UserInfo userinfo) {
        SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("tanmo_user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String userInfoModel = gson.toJson(userinfo);
        editor.putString(PER_USER_MODEL, userInfoModel);
        editor.commit();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        setUserInfo(this);
    }

    public boolean isLoginWeChat() {
        return isLoginWeChat;
    }

    /**
     * Not saved here; the value is stored only when a saving setter runs later.
     */
    public void setLoginWeChat(boolean loginWeChat) {
        isLoginWeChat = loginWeChat;
    }

    public boolean isLoginQQ() {
        return isLoginQQ;
    }

    public void setLoginQQ(boolean loginQQ) {
        isLoginQQ = loginQQ;
    }

    public boolean isLoginMobile() {
        return isLoginMobile;
    }

    public void setLoginMobile(boolean loginMobile) {
        isLoginMobile = loginMobile;
    }

    public android.bignerdranch.tanmoapi.model.UserInfo.res getUserInfo() {
        return userInfo;
    }

    /**
     * This overload takes the profile object, while the private overload above takes the whole
     * record.
     */
    public void setUserInfo(android.bignerdranch.tanmoapi.model.UserInfo.res userInfo) {
        this.userInfo = userInfo;
        setUserInfo(this);
    }

    public HomePageInfo.resData getHomePageInfo() {
        return homePageInfo;
    }

    public void setHomePageInfo(HomePageInfo.resData homePageInfo) {
        this.homePageInfo = homePageInfo;
        setUserInfo(this);
    }

    public void setLocation(String location) {
        this.location = location;
        setUserInfo(this);
    }

    public String getLocation() {
        return location;
    }

    public boolean isFirstOpen() {
        return isFirstOpen;
    }

    public void setFirstOpen(boolean firstOpen) {
        isFirstOpen = firstOpen;
        setUserInfo(this);
    }
}
