package uni.tanmoApp;

import android.app.Application;

import uni.tanmoApp.util.AppContext;

/**
 * The application: keeps itself for instance() and sets the application context that the API
 * module's and the app's AppContext share. The IM stand-in needs no start-up call.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppContext.init(this);
    }
}
