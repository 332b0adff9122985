package com.study.xuan.xvolleyutil.callback;

import android.content.Context;

import com.android.volley.Response;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * Volley's listener: hands the response to onSuccess, then closes the callback.
 */
public abstract class OnSuccessListener<T> implements Response.Listener<T> {
    private final Context context;
    private final ICallBack callBack;

    public OnSuccessListener(Context context, ICallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public abstract void onSuccess(Context context, T response);

    @Override
    public void onResponse(T response) {
        onSuccess(context, response);
        callBack.onFinish();
        callBack.onAfter();
    }
}
