package uni.tanmoApp.util;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to EasyPhotos' album (one shared instance). The album in use shows the
 * images itself, so nothing is loaded through it.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
