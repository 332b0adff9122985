// Stand-in for the OAID library's DeviceID (com.github.gzuliyujiang:oaid). No vendor OAID service is
// here: getOAID answers empty / onOAIDGetError. The unique id is the device's ANDROID_ID, or a random
// id kept in the app's preferences when the device has none.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceID {

    public static String getOAID() {
        return "";
    }

    public static void getOAID(Context context, final IGetter getter) {
        new Handler(Looper.getMainLooper()).post(() ->
                getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device")));
    }

    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = sp.getString("guid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("guid", id).apply();
        }
        return id;
    }
}
