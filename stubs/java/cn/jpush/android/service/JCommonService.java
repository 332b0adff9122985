// Stand-in for JPush's JCommonService, the service an app extends to host the push channel. With no
// push service here it hosts nothing and accepts no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
