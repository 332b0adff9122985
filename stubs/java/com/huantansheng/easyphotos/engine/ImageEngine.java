// Stand-in for EasyPhotos' ImageEngine, the image loader an app hands to the album. The system
// picker shows the images here (see AlbumBuilder), so the album calls nothing on it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
