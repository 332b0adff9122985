package com.study.xuan.xvolleyutil.base;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.study.xuan.xvolleyutil.build.GetBuilder;
import com.study.xuan.xvolleyutil.build.PostFileBuilder;
import com.study.xuan.xvolleyutil.build.PostStringBuilder;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * Entry point: one builder per HTTP method, and the one request queue they share.
 */
public class XVolley {
    private static XVolley sInstance;
    private RequestQueue mQueue;

    public static synchronized XVolley getInstance() {
        if (sInstance == null) {
            sInstance = new XVolley();
        }
        return sInstance;
    }

    public GetBuilder doGet() {
        return new GetBuilder();
    }

    public PostStringBuilder doPostString() {
        return new PostStringBuilder(Request.Method.POST);
    }

    public PostStringBuilder doDelete() {
        return new PostStringBuilder(Request.Method.DELETE);
    }

    public PostFileBuilder doPostFile() {
        return new PostFileBuilder();
    }

    public synchronized void add(Context context, Request<?> request) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        mQueue.add(request);
    }
}
