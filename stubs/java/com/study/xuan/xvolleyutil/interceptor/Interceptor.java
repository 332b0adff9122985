package com.study.xuan.xvolleyutil.interceptor;

import com.android.volley.Request;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * Lets the caller change a request (its retry policy, say) before it is queued.
 */
public interface Interceptor {
    Request<String> intercept(Chain chain);

    interface Chain {
        Request<String> request();
    }
}
