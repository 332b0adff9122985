// Stand-in for Baidu's OCR SDK entry (com.baidu.ocr.sdk.OCR). No Baidu AI service is reachable here
// and nothing is recognised: getting the access token answers an error, on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    public static final int ERROR_SERVICE_UNAVAILABLE = 283504;
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new OCRError(ERROR_SERVICE_UNAVAILABLE, "OCR service is not available")));
    }
}
