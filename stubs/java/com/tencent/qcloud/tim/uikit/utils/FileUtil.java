// Stands in for TUIKit (Tencent IM UI kit): makes the kit's media folder.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class FileUtil {

    /** Creates files/tuikit/ in the app's storage. */
    public static void initPath() {
        Context context = TUIKit.getAppContext();
        if (context != null) {
            new File(context.getFilesDir(), "tuikit").mkdirs();
        }
    }
}
