package uni.tanmoApp.util;

import android.content.res.Resources;

/**
 * The app's view of the application context: the same value as the API module's AppContext
 * (set once by BaseApplication), plus its resources.
 */
public class AppContext extends android.bignerdranch.tanmoapi.util.AppContext {

    public static Resources getResources() {
        return getAppContext().getResources();
    }
}
