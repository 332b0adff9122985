package com.study.xuan.xvolleyutil.build;

import com.android.volley.Request;
import com.study.xuan.xvolleyutil.factory.BodyRequestFactory;
import com.study.xuan.xvolleyutil.factory.DeleteRequestFactory;
import com.study.xuan.xvolleyutil.factory.RequestFactory;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * A POST with a JSON body, or (from doDelete) a DELETE.
 */
public class PostStringBuilder extends RequestBuilder<PostStringBuilder> {
    private final int method;
    private String content;

    public PostStringBuilder(int method) {
        this.method = method;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    @Override
    public RequestFactory build() {
        if (method == Request.Method.DELETE) {
            return new DeleteRequestFactory(this);
        }
        return new BodyRequestFactory(this, method,
                content == null ? null : content.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}
