/*
 * Drives a grid for picking up to nine photos (the limit is held in MAX_IMG_NUM). The grid shows
 * fixed photos built from the keys of the constructor map, then the photos picked in the
 * EasyPhotos album, then one extra "add" tile while the total is under the limit. Tapping the add
 * tile opens the album with the remaining slot count and the current picks preselected, and the
 * album result replaces the picked list. Grid positions run across both lists with the fixed
 * photos first, so a position minus the fixed count indexes the picked list.
 */
package uni.tanmoApp.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;
import uni.tanmoApp.util.AppContext;
import uni.tanmoApp.util.GlideEngine;

/**
 * RecycleView的适配器
 * 多图选择
 */
public class SelectPhotoAdapter extends PhotoContents.Adapter {
    public final static String TAG = "SelectPhotoAdapter";
    /**
     * Path of the add-tile image, built once by getSelectActionImgPath and shared by every
     * instance because it is static; binding compares photo paths against it to recognize the add
     * tile.
     */
    private static String selectActionImgPath;
    private Context mContext;
    //最多可以选择9张图片
    public int MAX_IMG_NUM = 9;
    //默认的选中列表
    private ArrayList<Photo> defaultSelPhotoList = new ArrayList<>();
    //不可选列表
    private ArrayList<Photo> noDefaultSelPhotoList = new ArrayList<>();
    //相册中是否显示相机
    public boolean isShowCamera = true;
    /**
     * Optional listener; every use checks it for null, so an adapter without one still works.
     */
    private CallBack mCallBack;

    /**
     * **************************************构造方法*******************************************
     */
    public SelectPhotoAdapter(Context context, Map<String, Integer> selectImgs) {
        // Only the map's keys are used and its Integer values are ignored; each key path becomes a
        // fixed photo, in the map's iteration order.
        mContext = context;
        Set<String> keySet = selectImgs.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            Photo photo = pathToPhoto(next);
            noDefaultSelPhotoList.add(photo);
        }
    }

    public SelectPhotoAdapter(Context context) {
        this(context, new HashMap<String, Integer>());
    }


    /**
     * **************************************对外提供的方法*******************************************
     */

    public ArrayList<Photo> getAllPhoto() {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.addAll(noDefaultSelPhotoList);
        photos.addAll(defaultSelPhotoList);
        return photos;
    }

    /**
     * 设置 CallBack
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Only changePhoto must be implemented; removePhoto and cleanPhone do nothing unless
     * overridden.
     */
    public abstract static class CallBack {
        public abstract void changePhoto(ArrayList<Photo> resultPhotos);

        public void removePhoto(Photo photo, int position) {
        }

        public void cleanPhone() {

        }
    }


    /**
     * 获取已选图片列表
     */
    public ArrayList<Photo> getDefaultSelPhotoList() {
        // Returns the live list, so changes made by the caller show up in the grid after the next
        // refresh.
        return defaultSelPhotoList;
    }


    @Override
    public int getItemCount() {
        // Example: 2 fixed photos and 3 picks give 5, which is under 9, so 6 items are shown with
        // the add tile last; at 9 photos no add tile is added.
        int selectImgSize = noDefaultSelPhotoList.size() + defaultSelPhotoList.size();

        if (selectImgSize < MAX_IMG_NUM) {
            selectImgSize = selectImgSize + 1;
        }

        return selectImgSize;
    }

    @Override
    public PhotoContents.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A count of 1 means no photos plus the add tile under the default limit; that case uses
        // the larger single layout, and every other count uses the grid layout.
        if (getItemCount() == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_single, parent, false);
            return new SingleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_change, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(PhotoContents.ViewHolder holder, int position) {
        if (holder instanceof SingleViewHolder) {
            SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
            ArrayList<Photo> photos = getAllPhoto();
            // With no photos, the only item is the add tile.
            if (photos.size() < 1) {
                Photo photo = pathToPhoto(getSelectActionImgPath());
                singleViewHolder.bindData(photo);
            } else {
                Photo photo = photos.get(position);
                singleViewHolder.bindData(photo);
            }
        } else if (holder instanceof SelectPhotoAdapter.ViewHolder) {
            SelectPhotoAdapter.ViewHolder orderViewHolder = (ViewHolder) holder;
            // The position just past the last photo is the trailing add tile.
            if (position == getAllPhoto().size()) {
                Photo photo = pathToPhoto(getSelectActionImgPath());
                orderViewHolder.bindData(photo, position);
            } else {
                Photo photo = getAllPhoto().get(position);
                orderViewHolder.bindData(photo, position);
            }
        }

    }

    @Override
    public void onViewRecycled(PhotoContents.ViewHolder holder) {
        // Only grid holders cancel their Glide load here; single holders are passed on unchanged.
        if (holder instanceof SelectPhotoAdapter.ViewHolder) {
            ((ViewHolder) holder).clear();
        }
        super.onViewRecycled(holder);
    }

    //选择动作图片pic
    private static String getSelectActionImgPath() {
        if (selectActionImgPath == null) {
            final Resources resources = AppContext.getResources();
            final int mipmapResId = R.mipmap.icon_take_pic1;
            selectActionImgPath =
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                            resources.getResourcePackageName(mipmapResId) + '/' +
                            resources.getResourceTypeName(mipmapResId) + '/' +
                            resources.getResourceEntryName(mipmapResId);
        }
        return selectActionImgPath;
    }


    /**
     * Casts mContext to Activity, so the adapter must be created with an Activity. setCount allows
     * the remaining slots, e.g. 9 minus 2 fixed photos leaves 7 picks.
     */
    public void selectPhotoImgs() {
        //create album
        EasyPhotos.createAlbum((Activity) mContext, isShowCamera, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setCount(MAX_IMG_NUM - noDefaultSelPhotoList.size())
                .setSelectedPhotos(defaultSelPhotoList)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        //将photos添加到 默认列表
                        defaultSelPhotoList.clear();
                        // The result replaces the picks instead of being appended, because the
                        // album was opened with the current picks already selected.
                        defaultSelPhotoList.addAll(photos);
                        notifyDataSetChanged();
                        if (mCallBack != null) {
                            mCallBack.changePhoto(photos);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                });

    }


    //将path转换成Photo类
    public static Photo pathToPhoto(String itemPath) {
        // Takes the text after the last '/' as the name; a path without '/' gives lastIndexOf -1,
        // so the whole path is used.
        String substring = itemPath.substring(itemPath.lastIndexOf('/') + 1);
        // The Photo carries only name and path. Size, time and dimension fields are placeholders,
        // and the type is always "image/jpeg".
        Photo selectPhoto = new Photo(substring, null, itemPath, 0, 1, 1, 0, 0, 0, "image/jpeg");
        return selectPhoto;
    }

    class ViewHolder extends PhotoContents.ViewHolder {
        private ImageView iv;
        private ImageView mSelectDelBtn;
        /**
         * Kept so the delete listener uses the position from the latest bind.
         */
        private int mPosition;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_img);
            mSelectDelBtn = (ImageView) itemView.findViewById(R.id.select_del_btn);
        }

        public void bindData(final Photo photo, int position) {

            mPosition = position;
            //如果为选择动作图片
            if (photo.path.equals(getSelectActionImgPath())) {
                mSelectDelBtn.setVisibility(View.GONE);
            } else {
                mSelectDelBtn.setVisibility(View.VISIBLE);
            }

            Glide.with(mContext)
                    .load(photo.path)
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the add tile opens the album; tapping a real photo does nothing.
                    if (photo.path.equals(getSelectActionImgPath())) {
                        selectPhotoImgs();
                    }
                }
            });

            mSelectDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取不可选列表的长度
                    int noSelSize = noDefaultSelPhotoList.size();
                    // Example: with 2 fixed photos, position 1 is fixed and goes to the callback
                    // without changing the list here, while position 3 removes pick index 3 − 2 =
                    // 1.
                    if (noSelSize > mPosition) {
                        //不可选列表
                        if (mCallBack != null) {
                            mCallBack.removePhoto(photo, mPosition);
                        }
                    } else {
                        //可选列表
                        defaultSelPhotoList.remove(mPosition - noSelSize);
                    }

                    // cleanPhone fires only once both lists are empty after the delete.
                    if (mCallBack != null && noDefaultSelPhotoList.size() < 1
                            && defaultSelPhotoList.size() < 1) {
                        mCallBack.cleanPhone();
                    }

                    notifyDataSetChanged();
                }
            });


        }

        public void clear() {
            // Clears with the application context rather than mContext.
            Glide.with(AppContext.getAppContext())
                    .clear(iv);
        }
    }


    class SingleViewHolder extends PhotoContents.ViewHolder {

        ImageView iv;

        SingleViewHolder(View itemView) {

            super(itemView);
            iv = (ImageView) findViewById(R.id.iv_img);
        }

        public void bindData(final Photo photo) {


            //图片宽高：屏幕宽度减去左右边距后的三分之一
            int screenWidth = QMUIDisplayHelper.getScreenWidth(mContext);
            int padding = QMUIDisplayHelper.dp2px(mContext, 6);
            //减去左右边距后除以3列，再减去图片两侧的间距，就是图片的宽度
            int len = (screenWidth - QMUIDisplayHelper.dp2px(mContext, 16) * 2) / 3 - padding * 2;

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(len, len);
            iv.setLayoutParams(params1);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole single tile opens the album, whether it shows the add image or a
                    // photo.
                    selectPhotoImgs();
                }
            });

            //图片加载
            Glide.with(mContext)
                    .load(photo.path)
                    .thumbnail(0.3f)
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(iv);
        }
    }


    /**
     * 在不可选列表中，删除网络图片
     */
    public void deleteNetImg(int deletePosition) {
        // The index is both the position in the fixed list and the grid position, because fixed
        // photos come first.
        noDefaultSelPhotoList.remove(deletePosition);
        notifyDataSetChanged();
    }

}
