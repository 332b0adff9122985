package com.study.xuan.xvolleyutil.build;

import com.android.volley.Request;
import com.study.xuan.xvolleyutil.factory.BodyRequestFactory;
import com.study.xuan.xvolleyutil.factory.RequestFactory;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * A GET whose params go into the query string.
 */
public class GetBuilder extends RequestBuilder<GetBuilder> {
    @Override
    public RequestFactory build() {
        return new BodyRequestFactory(this, Request.Method.GET, null, null);
    }
}
