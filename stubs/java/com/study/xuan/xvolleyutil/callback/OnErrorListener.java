package com.study.xuan.xvolleyutil.callback;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * Volley's error listener: hands the error to the callback, then closes it.
 */
public class OnErrorListener implements Response.ErrorListener {
    private final ICallBack callBack;

    public OnErrorListener(Context context, ICallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callBack.onError(error);
        callBack.onFinish();
        callBack.onAfter();
    }
}
