/*
 * Builds a Volley DELETE request from one of three builders, keeping the builder's URL and header
 * config through the superclass. createRequest sends the stored string content as the body. It
 * then hands responses to the caller's ICallBack through success and error listeners. The plain
 * RequestBuilder constructor leaves content null.
 */
package com.study.xuan.xvolleyutil.factory;

import android.content.Context;

import com.android.volley.Request;
import com.study.xuan.xvolleyutil.build.PostFileBuilder;
import com.study.xuan.xvolleyutil.build.PostStringBuilder;
import com.study.xuan.xvolleyutil.build.RequestBuilder;
import com.study.xuan.xvolleyutil.callback.ICallBack;
import com.study.xuan.xvolleyutil.callback.OnErrorListener;
import com.study.xuan.xvolleyutil.callback.OnSuccessListener;
import com.study.xuan.xvolleyutil.request.JsonPostRequest;

/**
 * 描述：Delete方法请求创建类
 */

public class DeleteRequestFactory extends RequestFactory {

    /**
     * Body text passed to JsonPostRequest. It is set only by the PostStringBuilder constructor and
     * is null otherwise.
     */
    private String content;


    private byte[] multipartBody;
    private String mimeType;

    public DeleteRequestFactory(RequestBuilder builder) {
        super(builder);
    }

    public DeleteRequestFactory(PostStringBuilder builder) {
        super(builder);
        this.content = builder.getContent();
    }

    public DeleteRequestFactory(PostFileBuilder builder) {
        super(builder);
        this.multipartBody = builder.getMultipartBody();
        this.mimeType = builder.getMimeType();
    }

    @Override
    Request createRequest(Context context, final ICallBack callBack, int mTag) {
        // A success response arrives as a String and is forwarded to callBack.onSuccess with the
        // listener's context. Errors go to an OnErrorListener built from the same callback.
        Request request = new JsonPostRequest(Request.Method.DELETE, this.url,
                this.config.header,
                new OnSuccessListener<String>(context, callBack) {
                    @Override
                    public void onSuccess(Context context, String response) {
                        callBack.onSuccess(context, response);
                    }
                },
                new OnErrorListener(context, callBack), this.content);

        return request;
    }
}
