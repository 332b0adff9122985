package com.study.xuan.xvolleyutil.build;

import com.android.volley.Request;
import com.study.xuan.xvolleyutil.factory.BodyRequestFactory;
import com.study.xuan.xvolleyutil.factory.RequestFactory;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * A multipart/form-data POST: the params as form fields, then the file parts.
 */
public class PostFileBuilder extends RequestBuilder<PostFileBuilder> {
    private static final String BOUNDARY = "----XVolleyFormBoundary7MA4YWxkTrZu0gW";
    private final List<FormFile> formFiles = new ArrayList<>();

    public PostFileBuilder addFormFiles(List<FormFile> files) {
        if (files != null) formFiles.addAll(files);
        return this;
    }

    public String getMimeType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    public byte[] getMultipartBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                        + e.getValue() + "\r\n");
            }
            for (FormFile f : formFiles) {
                write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f.getName()
                        + "\"; filename=\"" + f.getFileName() + "\"\r\nContent-Type: " + f.getMimeType() + "\r\n\r\n");
                out.write(Files.readAllBytes(new File(f.getPath()).toPath()));
                write(out, "\r\n");
            }
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public RequestFactory build() {
        return new BodyRequestFactory(this, Request.Method.POST, getMultipartBody(), getMimeType());
    }
}
