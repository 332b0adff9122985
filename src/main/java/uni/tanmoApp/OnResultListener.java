package uni.tanmoApp;

import uni.tanmoApp.exception.FaceException;

/**
 * 结果回调
 *
 */

public interface OnResultListener<T> {
    /**
     * 结果回调
     *
     * @param t Result
     */
    void onResult(T t);

    /**
     * 错误回调
     *
     * @param error Error
     */
    void onError(FaceException error);
}
