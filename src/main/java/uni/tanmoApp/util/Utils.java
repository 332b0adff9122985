package uni.tanmoApp.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Small helpers shared by the screens.
 */
public class Utils {
    /**
     * Request code answered in the screens' onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 256;

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(AppContext.getAppContext()).areNotificationsEnabled();
    }

    /**
     * Asks for the phone state permission (one-key login reads the phone number) when it is not
     * granted yet.
     */
    public static void checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }

    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    public static boolean fileIsExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }
}
