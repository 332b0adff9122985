/*
 * Feeds a list of image paths into a PhotoContents grid; each path is appended to a fixed base
 * address and loaded by Glide into the holder's ImageView. onCreateViewHolder uses a larger
 * single-image layout when the list holds exactly one entry and a grid cell layout otherwise. Both
 * holder types open PhotoViewerActivity with the full path array when tapped. The holders keep a
 * reference to the adapter's own datas list, which updateData and addMore change in place, so a
 * tap sends the list as it stands at that moment.
 */
package uni.tanmoApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.PhotoViewerActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.util.AppContext;

public class InnerContainerAdapter extends PhotoContents.Adapter {
    public static final String TAG = "InnerContainerAdapter";

    /**
     * Computed once when the class loads and passed to Glide's override, so each image is decoded
     * as a square of this size; for example, 140dp on a density-3 screen is 420 by 420 pixels.
     */
    private static final int PHOTO_SIZE = QMUIDisplayHelper.dpToPx(140);

    private Context mContext;
    private List<String> datas = new ArrayList<>();

    public InnerContainerAdapter(Context context, List<String> datas) {
        this.datas.addAll(datas);
        mContext = context;
    }

    public void updateData(List<String> datas) {
        // The same list object is cleared and refilled rather than replaced, so the references
        // already held by existing holders stay current.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addMore(List<String> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public PhotoContents.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The choice depends on the total count, not on viewType: one path gives the single-image
        // layout, while a list of 3 gives three grid cells.
        if (getItemCount() == 1) {
            return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_single, parent, false), datas);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false), datas);
    }


    @Override
    public void onBindViewHolder(PhotoContents.ViewHolder viewHolder, final int position) {
        ImageView iv = null;
        if (viewHolder instanceof SingleViewHolder) {
            iv = ((SingleViewHolder) viewHolder).iv;
        } else if (viewHolder instanceof ViewHolder) {
            iv = ((ViewHolder) viewHolder).iv;
            ((ViewHolder) viewHolder).bindData(position);
        }

        // Reached only for a holder of some other type, and nothing is loaded for it.
        if (iv == null) {
            return;
        }

        // thumbnail(0.3f) first shows a copy at 30 percent of the target size while the full image
        // loads; the placeholder covers both the loading and the failure case.
        Glide.with(AppContext.getAppContext())
                .load("http://oss.photos.example/"+ datas.get(position))
                .thumbnail(0.3f)
                .placeholder(R.mipmap.icon_placeholder)
                .override(PHOTO_SIZE)
                .error(R.mipmap.icon_placeholder)
                .into(iv);

    }

    class ViewHolder extends PhotoContents.ViewHolder {
        private ImageView iv;
        private int mPosition;
        private List<String> mAllImgs;

        ViewHolder(View rootView, final List<String> allImgs) {
            super(rootView);
            iv = (ImageView) findViewById(R.id.iv_img);
            mAllImgs = allImgs;
        }

        /**
         * Stores the bound position for the click listener, so a recycled holder opens the viewer
         * at its current item rather than the first item it showed.
         */
        public void bindData(int position) {
            mPosition = position;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewerActivity.jumpActivity(mContext,mAllImgs.toArray(new String[mAllImgs.size()]),mPosition);
                }
            });
        }
    }

    class SingleViewHolder extends PhotoContents.ViewHolder {
        ImageView iv;

        /**
         * The single layout holds only one image, so the viewer is always opened at index 0.
         */
        SingleViewHolder(View rootView, final List<String> allImgs) {
            super(rootView);
            iv = (ImageView) findViewById(R.id.iv_img);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewerActivity.jumpActivity(mContext,allImgs.toArray(new String[allImgs.size()]),0);
                }
            });
        }
    }

}
