package uni.tanmoApp.faceSolutuon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Liveness capture screen. The face SDK is not available here, so no face is ever recognised:
 * the screen says so and returns without a "bestimage_path" (RESULT_CANCELED).
 */
public class OfflineFaceLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "未检测到人脸，请稍后重试", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
