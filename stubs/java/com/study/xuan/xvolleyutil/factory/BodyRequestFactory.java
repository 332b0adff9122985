package com.study.xuan.xvolleyutil.factory;

import android.content.Context;

import com.android.volley.Request;
import com.study.xuan.xvolleyutil.build.RequestBuilder;
import com.study.xuan.xvolleyutil.callback.ICallBack;
import com.study.xuan.xvolleyutil.callback.OnErrorListener;
import com.study.xuan.xvolleyutil.callback.OnSuccessListener;
import com.study.xuan.xvolleyutil.request.JsonPostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * GET (params as the query) and POST (a JSON or multipart body) requests.
 */
public class BodyRequestFactory extends RequestFactory {
    private final int method;
    private final byte[] body;
    private final String mimeType;

    public BodyRequestFactory(RequestBuilder builder, int method, byte[] body, String mimeType) {
        super(builder);
        this.method = method;
        this.body = body;
        this.mimeType = mimeType;
        if (method == Request.Method.GET) {
            Map<String, String> params = builder.getParams();
            StringBuilder query = new StringBuilder();
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            if (query.length() > 0) this.url += (url.contains("?") ? "&" : "?") + query;
        }
    }

    @Override
    Request createRequest(Context context, final ICallBack callBack, int mTag) {
        return new JsonPostRequest(method, url, config.header,
                new OnSuccessListener<String>(context, callBack) {
                    @Override
                    public void onSuccess(Context context, String response) {
                        callBack.onSuccess(context, response);
                    }
                },
                new OnErrorListener(context, callBack), body, mimeType);
    }
}
