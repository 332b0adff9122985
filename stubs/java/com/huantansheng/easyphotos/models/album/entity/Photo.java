// Stand-in for EasyPhotos' Photo: a picked image as a real file (path), its display name, content
// uri and MIME type. The other constructor values (time, size, dimensions...) are not kept:
// nothing reads them.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public String type;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation,
                 long size, long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
    }
}
