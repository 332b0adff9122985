// Stand-in for JPush's JPushInterface (Jiguang push). No push service is reachable here, so the
// device never registers: the registration id stays empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
