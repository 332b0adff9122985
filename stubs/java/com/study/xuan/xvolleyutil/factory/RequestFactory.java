package com.study.xuan.xvolleyutil.factory;

import android.content.Context;

import com.android.volley.Request;
import com.study.xuan.xvolleyutil.base.XVolley;
import com.study.xuan.xvolleyutil.build.RequestBuilder;
import com.study.xuan.xvolleyutil.callback.ICallBack;
import com.study.xuan.xvolleyutil.interceptor.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * Makes the Volley request from a builder, runs the interceptors over it and queues it.
 */
public abstract class RequestFactory {
    protected String url;
    protected Config config = new Config();
    private final List<Interceptor> interceptors = new ArrayList<>();

    public static class Config {
        public Map<String, String> header;
    }

    public RequestFactory(RequestBuilder builder) {
        this.url = builder.getUrl();
        this.config.header = builder.getHeaders();
    }

    abstract Request createRequest(Context context, ICallBack callBack, int mTag);

    public RequestFactory addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public void execute(Context context, ICallBack callBack) {
        callBack.onBefore();
        Request<String> request = createRequest(context, callBack, 0);
        for (Interceptor interceptor : interceptors) {
            final Request<String> current = request;
            request = interceptor.intercept(new Interceptor.Chain() {
                @Override
                public Request<String> request() {
                    return current;
                }
            });
        }
        XVolley.getInstance().add(context, request);
    }
}
