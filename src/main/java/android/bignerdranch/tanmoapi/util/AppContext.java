package android.bignerdranch.tanmoapi.util;

import android.content.Context;

/**
 * The application context for the API module's stored state; the app's Application sets it.
 */
public class AppContext {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }
}
