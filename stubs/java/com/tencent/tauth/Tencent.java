// Stand-in for the QQ Connect SDK's Tencent (QQ sign-in). It answers as the QQ app does when the
// person allows the sign-in: onComplete on the main thread with openid (the same on every sign-in
// on this phone, derived from its ANDROID_ID), access_token and expires_in. The app never hands a
// token back to the SDK (setAccessToken), so no session is valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.github.gzuliyujiang.oaid.DeviceID;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN = 7776000; // seconds

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** No session is kept, so there is no openid to give. */
    public String getOpenId() {
        return null;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("openid", hex("qq-openid:" + DeviceID.getUniqueID(activity)));
            response.put("access_token", hex("qq-token:" + UUID.randomUUID()));
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    private static String hex(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    /** The sign-in answered at once, so no result is left to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
