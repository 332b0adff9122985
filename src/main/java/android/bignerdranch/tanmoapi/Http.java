/*
 * Sends app requests to the backend through XVolley and turns each reply into a callback. Each
 * request method builds its request on BASE_URL plus a path. It adds the stored token as an
 * Authorization header when one is set, gives the request a 60-second timeout with no retry, and
 * passes the reply body through parseRes. A status of 200 hands the raw body to
 * apiCallback.onSuccess, any other status goes to onServerError, and network or parse failures go
 * to onError. The Context, loading dialog and Timer are static, so the most recently constructed
 * Http supplies them to every callback, including callbacks for requests started earlier.
 */
package android.bignerdranch.tanmoapi;

import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.study.xuan.xvolleyutil.base.XVolley;
import com.study.xuan.xvolleyutil.build.GetBuilder;
import com.study.xuan.xvolleyutil.callback.CallBack;
import com.study.xuan.xvolleyutil.interceptor.Interceptor;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Http {
    // The system property tanmo.baseUrl points the app at another backend (the stand-in here).
    public static final String BASE_URL=System.getProperty("tanmo.baseUrl", "https://backend.example/api");
    public static final String TAG = "HTTP";
    /**
     * Read by apiCallback when an error arrives, so it holds whatever the latest constructor
     * stored at that moment, not the Context in use when the request started.
     */
    private static Context mContent;
    /**
     * The default error handlers and the constructor dismiss it; the success path in this class
     * leaves it showing for the caller to close.
     */
    public static QMUITipDialog mLoading;
    /**
     * Created on the first error and reused after that; its single background thread runs every
     * tip-closing task.
     */
    public static Timer timer;

    public Context getContext(){
        return mContent;
    };

    /**
     * Closes the previous loading dialog before the static reference is replaced; otherwise it
     * would stay on screen with nothing left to dismiss it.
     */
    public Http(Context content, QMUITipDialog loading){
        mContent = content;
        if (mLoading != null) mLoading.dismiss();
        mLoading = loading;
    }

    /**
     * Callers supply onSuccess. Both error handlers have default behaviour (a tip dialog, a
     * delayed close and, for some statuses, a return to the start screen) and can be overridden.
     */
    public static abstract class apiCallback{
        public abstract void onSuccess(String response);
        /**
         * Shows the server's message as a failure tip. Closing the tip and any redirect both run
         * 2500 ms later on the Timer's thread, so the message is visible before the screen
         * changes.
         */
        public void onServerError(final BaseRes res){
            if (mLoading != null) mLoading.dismiss();
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mContent)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(res.getMessage())
                    .create();
            tipDialog.show();
            TimerTask task = new TimerTask() {
                public void run() {
                    if (tipDialog!=null)tipDialog.dismiss();
                    // these statuses send the user back to the start screen
                    if (res.getStatus() == 2100 || res.getStatus() == 40101 || res.getStatus() == 2101){
                        // The target is named by intent action with the default category, not by
                        // class. NEW_TASK is needed because mContent need not be an Activity, and
                        // CLEAR_TASK drops the existing back stack so the earlier screens cannot
                        // be returned to.
                        Intent intent = new Intent("uni.tanmoApp.StartInfoActivity");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContent.startActivity(intent);
                    };
                }
            };
            // There is one shared timer. Tasks still pending from an earlier error keep their
            // schedule, so every tip closes and every redirect happens.
            if (timer == null) timer = new Timer();
            timer.schedule(task, 2500);
        }
        /**
         * Covers both transport failures and unparsable bodies: it logs the stack trace, shows a
         * fixed failure tip for 2500 ms and never redirects.
         */
        public void onError(Exception e){
            e.printStackTrace();
            if (mLoading != null) mLoading.dismiss();
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mContent)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord("网络异常，请稍后重试")
                    .create();
            tipDialog.show();
            TimerTask task = new TimerTask() {
                public void run() {
                    if (tipDialog!=null)tipDialog.dismiss();
                }
            };
            if (timer == null) timer = new Timer();
            timer.schedule(task, 2500);
        }
    }

    /**
     * A body that is empty or not JSON goes to callback.onError, and null is returned.
     */
    private static BaseRes parseRes(String response, apiCallback callback) {
        try {
            BaseRes res = new Gson().fromJson(response, BaseRes.class);
            // Gson returns null for empty input instead of throwing, so that case is turned into a
            // JsonParseException and reported the same way as malformed JSON.
            if (res == null) throw new JsonParseException("empty body");
            return res;
        } catch (JsonParseException e) {
            callback.onError(e);
            return null;
        }
    }

    /**
     * Flattens req into query parameters with Utils.getObjectToMap, so only non-null fields
     * declared on req's own class are sent, each as its toString() value.
     */
    public void baseGet(final String url, Object req, final apiCallback callback){
        Map<String, String> headers = new HashMap<String, String>();
        String token = UserInfo.getInstance().getToken();
        // A null or empty token sends no Authorization header at all rather than an empty one.
        if (token != null && !token.isEmpty()){
            headers.put("Authorization", token);
        }

        try {
            final GetBuilder builder = XVolley.getInstance().doGet()
                    .url(BASE_URL+url)
                    .addHeaders(headers);
            // Reflection can throw IllegalAccessException here; the catch below reports it through
            // callback.onError, and no request is sent.
            Map<String, String> params = Utils.getObjectToMap(req);
            // An object with no non-null fields adds no parameters, leaving the bare URL.
            if (!params.isEmpty()){
                builder.addParams(params);
            }
            builder.build()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Request<String> intercept(Chain chain) {
                            Request<String> request = chain.request();
                            // 60000 ms timeout, 0 retries, backoff multiplier 1.0: a slow request
                            // fails once after a minute and reaches onError instead of being
                            // resent.
                            request.setRetryPolicy(new DefaultRetryPolicy(
                                    60000,
                                    0,
                                    1.0f
                            ));
                            return request;
                        }
                    })
                    .execute(mContent, new CallBack<String>() {
                            @Override
                            public void onSuccess(Context context, String response) {
                                Log.i(TAG, url+"--"+response);
                                // parseRes has already called callback.onError when it returns
                                // null, so returning here prevents a second callback.
                                BaseRes res = parseRes(response, callback);
                                if (res == null) return;
                                // The HTTP call succeeded, but the body's own status field decides
                                // the outcome and only exactly 200 counts. The whole body string,
                                // not the parsed BaseRes, is passed on so the caller can parse it
                                // into its own res type.
                                if (res.getStatus() != 200){
                                    callback.onServerError(res);
                                }else {
                                    callback.onSuccess(response);
                                }
                            }
                            @Override
                            public void onError(VolleyError error) {
                                // Keeps the library's own error handling before the VolleyError is
                                // forwarded to the caller.
                                super.onError(error);
                                callback.onError(error);
                            }
                        });
        } catch (IllegalAccessException e) {
            callback.onError(e);
        }
    }

    /**
     * Serializes the whole req with Gson as the body, so nested objects and lists are sent as JSON
     * and Gson's defaults drop null fields.
     */
    public void basePost(final String url, final Object req, final apiCallback callback){
        Map<String, String> headers = new HashMap<String, String>();
        String token = UserInfo.getInstance().getToken();
        if (token != null && !token.isEmpty()){
            headers.put("Authorization", token);
        }
        XVolley.getInstance().doPostString()
                .url(BASE_URL+url)
                .addHeaders(headers)
                .content(new Gson().toJson(req))
                .build()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Request<String> intercept(Chain chain) {
                        Request<String> request = chain.request();
                        request.setRetryPolicy(new DefaultRetryPolicy(
                                60000,
                                0,
                                1.0f
                        ));
                        return request;
                    }
                })
                .execute(mContent, new CallBack<String>() {
                    @Override
                    public void onSuccess(Context context, String response) {
                        Log.i(TAG, url+"--"+response);
                        BaseRes res = parseRes(response, callback);
                        if (res == null) return;
                        if (res.getStatus() != 200){
                            callback.onServerError(res);
                        }else {
                            callback.onSuccess(response);
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        callback.onError(error);
                    }
                });
    }

    /**
     * Sends a multipart form with the given string parameters and files; the reply goes through
     * the same status check as the other methods.
     */
    public void originalPostFile(final String url, final Map<String, String> paramsMap, List<FormFile> formFileList, final apiCallback callback){
        Map<String, String> headers = new HashMap<String, String>();
        String token = UserInfo.getInstance().getToken();
        if (token != null && !token.isEmpty()){
            headers.put("Authorization", token);
        }
        XVolley.getInstance().doPostFile()
                .url(BASE_URL+url)
                .addHeaders(headers)
                .addParams(paramsMap)
                .addFormFiles(formFileList)
                .build()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Request<String> intercept(Chain chain) {
                        Request<String> request = chain.request();
                        request.setRetryPolicy(new DefaultRetryPolicy(
                                60000,
                                0,
                                1.0f
                        ));
                        return request;
                    }
                })
                .execute(mContent, new CallBack<String>() {
                    @Override
                    public void onSuccess(Context context, String response) {
                        Log.i(TAG, url+"--"+response);
                        BaseRes res = parseRes(response, callback);
                        if (res == null) return;
                        if (res.getStatus() != 200){
                            callback.onServerError(res);
                        }else {
                            callback.onSuccess(response);
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        callback.onError(error);
                    }
                });
    }
    /**
     * Flattens req with Utils.getObjectToMap, as baseGet does, and sends its fields as form
     * parameters alongside the files.
     */
    public void basePostFile(final String url, final Object req, List<FormFile> formFileList, final apiCallback callback){
        Map<String, String> map = null;
        try {
            map = Utils.getObjectToMap(req);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        originalPostFile(url, map, formFileList, callback);
    }

    public void baseMultipartPostFile(final String url, final Object req, List<FormFile> formFileList, final apiCallback callback){
    }

    /**
     * Sends a DELETE to BASE_URL plus url with the token header; the reply handling matches
     * baseGet.
     */
    public void baseDelete(final String url, Object req, final apiCallback callback){
        Map<String, String> headers = new HashMap<String, String>();
        String token = UserInfo.getInstance().getToken();
        if (token != null && !token.isEmpty()){
            headers.put("Authorization", token);
        }
        XVolley.getInstance().doDelete()
                .url(BASE_URL+url)
                .addHeaders(headers)
                .build()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Request<String> intercept(Chain chain) {
                        Request<String> request = chain.request();
                        request.setRetryPolicy(new DefaultRetryPolicy(
                                60000,
                                0,
                                1.0f
                        ));
                        return request;
                    }
                })
                .execute(mContent, new CallBack<String>() {
                    @Override
                    public void onSuccess(Context context, String response) {
                        Log.i(TAG, url+"--"+response);
                        BaseRes res = parseRes(response, callback);
                        if (res == null) return;
                        if (res.getStatus() != 200){
                            callback.onServerError(res);
                        }else {
                            callback.onSuccess(response);
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        callback.onError(error);
                    }
                });
    }
}
