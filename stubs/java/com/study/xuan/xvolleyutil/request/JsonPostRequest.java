package com.study.xuan.xvolleyutil.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * A string request with the given headers and a body: JSON content, or raw bytes of a given type.
 */
public class JsonPostRequest extends StringRequest {
    private final Map<String, String> headers;
    private final byte[] body;
    private final String contentType;

    public JsonPostRequest(int method, String url, Map<String, String> headers, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String content) {
        this(method, url, headers, listener, errorListener,
                content == null ? null : content.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public JsonPostRequest(int method, String url, Map<String, String> headers, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, byte[] body, String contentType) {
        super(method, url, listener, errorListener);
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The server answers in UTF-8 JSON whatever charset its header names.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
