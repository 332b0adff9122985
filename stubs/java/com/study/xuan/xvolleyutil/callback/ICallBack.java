package com.study.xuan.xvolleyutil.callback;

import android.content.Context;

import com.android.volley.VolleyError;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * The hooks a request reports to.
 */
public interface ICallBack<T> {
    void onBefore();

    void onFinish();

    void onAfter();

    void onSuccess(Context context, T t);

    void onError(VolleyError error);
}
