// Stand-in for JVerification's JVerificationInterface (Jiguang one-key login SDK). One-key login is
// not available on this device (no operator SDK, no SIM auth): every call answers that, on the main
// thread, so the app falls back to its own login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    static final int CODE_INIT_FAILED = 8004;
    static final int CODE_NOT_AVAILABLE = 2016;
    static final String MSG_NOT_AVAILABLE = "当前设备不支持一键登录";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeOut, final RequestCallback<String> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(CODE_INIT_FAILED, MSG_NOT_AVAILABLE));
        }
    }

    public static void preLogin(Context context, int timeOut, final PreLoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    /** The auth page is never shown, so the page listener gets no events. */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener pageListener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, ""));
        }
    }
}
