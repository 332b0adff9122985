/*
 * Holds the IM user id and user sig in one process-wide instance. The first getInstance reads it
 * from SharedPreferences as JSON, and each setter writes the whole object back.
 */
package uni.tanmoApp.bean;

import android.bignerdranch.tanmoapi.util.AppContext;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The IM login (user id and user sig), kept across starts as one JSON string in the app's
 * SharedPreferences; each setter saves it.
 */
public class TimUserInfo {
    private static final String PREFS = "tanmo_tim_user_info";
    private static final String PER_USER_MODEL = "per_tim_user_model";
    private static TimUserInfo sUserInfo;

    private String userId;
    private String userSig;

    private TimUserInfo() {
    }

    /**
     * The first call needs AppContext to hold a context. When nothing is stored, Gson returns null
     * for the empty string, so a blank instance is made.
     */
    public static synchronized TimUserInfo getInstance() {
        if (sUserInfo == null) {
            SharedPreferences sp = AppContext.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            sUserInfo = new Gson().fromJson(sp.getString(PER_USER_MODEL, ""), TimUserInfo.class);
            if (sUserInfo == null) {
                sUserInfo = new TimUserInfo();
            }
        }
        return sUserInfo;
    }

    private void save() {
        SharedPreferences sp = AppContext.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Gson writes only userId and userSig, since static fields are skipped. commit writes
        // synchronously on the calling thread.
        sp.edit().putString(PER_USER_MODEL, new Gson().toJson(this)).commit();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        save();
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        save();
    }
}
