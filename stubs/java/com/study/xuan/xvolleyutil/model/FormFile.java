package com.study.xuan.xvolleyutil.model;

/**
 * Stand-in for the vendored XVolley library (com.study.xuan.xvolleyutil), which no registry
 * serves: a small working part of it on the served Volley 1.2.1.
 * One file part of a multipart form: its field name, file name, local path and MIME type.
 */
public class FormFile {
    private final String name;
    private final String fileName;
    private final String path;
    private final String mimeType;

    public FormFile(String name, String fileName, String path, String mimeType) {
        this.name = name;
        this.fileName = fileName;
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
