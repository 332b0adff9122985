/*
 * Gives empty implementations of the onBefore, onFinish, onAfter, onSuccess and onError hooks, so
 * a subclass overrides only the stages it needs.
 */
package com.study.xuan.xvolleyutil.callback;

import android.content.Context;

import com.android.volley.VolleyError;

public abstract class CallBack<T> implements ICallBack<T> {
    @Override
    public void onBefore() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuccess(Context context, T t) {
    }

    @Override
    public void onError(VolleyError error) {
    }
}
