package com.study.xuan.xvolleyutil.build;

import com.study.xuan.xvolleyutil.factory.RequestFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * Collects the url, headers and params that every request has.
 */
public abstract class RequestBuilder<T extends RequestBuilder> {
    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T addHeaders(Map<String, String> headers) {
        if (headers != null) this.headers.putAll(headers);
        return (T) this;
    }

    public T addParams(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (T) this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public abstract RequestFactory build();
}
