package uni.tanmoApp;

import android.content.Context;

import uni.tanmoApp.exception.FaceException;
import uni.tanmoApp.model.AccessToken;
import uni.tanmoApp.model.DynamicParams;
import uni.tanmoApp.model.LivenessVsIdcardResult;

/**
 * Stand-in for the online identity check service (access token by API key / secret key, and the
 * check of a liveness photo against the ID card record). The real service is not available here:
 * every request answers with an error, so the screens take their failure path.
 */
public class APIService {
    private static final int ERROR_SERVICE_UNAVAILABLE = 283501;
    private static APIService instance;

    private APIService() {
    }

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        listener.onError(new FaceException(ERROR_SERVICE_UNAVAILABLE, "身份核验服务不可用"));
    }

    public void policeVerify(DynamicParams params, OnResultListener<LivenessVsIdcardResult> listener) {
        listener.onError(new FaceException(ERROR_SERVICE_UNAVAILABLE, "身份核验服务不可用"));
    }
}
