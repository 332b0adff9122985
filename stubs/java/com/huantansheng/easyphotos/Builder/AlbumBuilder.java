// Stand-in for EasyPhotos' AlbumBuilder. start() opens the system image picker (ACTION_GET_CONTENT,
// image/*, several when count > 1) from a small headless Fragment, copies each picked image into the
// app's cache (so Photo.path is a real file) and hands the Photos to the SelectCallback: the photos
// selected before, then the new picks, keeping at most count (the newest). Cancel -> onCancel.
// Camera, puzzle, clean menus and the file provider have no part in the system picker: accepted only.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {
    private static final String TAG = "EasyPhotosHolder";
    private final Activity activity;
    private int count = 1;
    private final ArrayList<Photo> selected = new ArrayList<>();

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selected.clear();
        if (photos != null) {
            selected.addAll(photos);
        }
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentManager fm = activity.getFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG);
        if (old != null) {
            fm.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        HolderFragment holder = new HolderFragment();
        holder.builder = this;
        holder.callback = callback;
        fm.beginTransaction().add(holder, TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        // EasyPhotos opens its own album screen. Here the system picker answers through the holder
        // fragment's onActivityResult.
        holder.startActivityForResult(intent, HolderFragment.REQUEST_PICK);
    }

    ArrayList<Photo> result(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> photos = new ArrayList<>(selected);
        for (Uri uri : uris) {
            Photo photo = copy(uri);
            if (photo != null) {
                photos.add(photo);
            }
        }
        // The system picker enforces no count limit, so extra photos are dropped from the front.
        // For example, with count 3, two earlier photos plus two new picks make four, and the
        // first earlier photo is removed.
        while (photos.size() > count) {
            photos.remove(0);
        }
        return photos;
    }

    private Photo copy(Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        String name = null;
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                name = c.getString(0);
            }
        } catch (Exception e) {
            // no name column: fall back to the uri's last segment
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "image";
        }
        String type = resolver.getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        File dir = new File(activity.getCacheDir(), "easyPhotos");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        return new Photo(name, uri, file.getAbsolutePath(), file.lastModified(), 0, 0, 0, file.length(), 0, type);
    }

    /** Headless fragment that receives the picker's result; public for the framework to recreate. */
    public static class HolderFragment extends Fragment {
        static final int REQUEST_PICK = 0x3e1;
        AlbumBuilder builder;
        SelectCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK || callback == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The second argument, EasyPhotos' original-image flag, is always false here.
                callback.onResult(builder.result(data), false);
            } else {
                callback.onCancel();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
