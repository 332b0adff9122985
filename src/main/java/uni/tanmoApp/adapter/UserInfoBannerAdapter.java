/*
 * Shows a user's photos as a banner from stored file names. Each page is a center-cropped image
 * loaded from a fixed host address plus the name. Tapping a page opens the photo viewer on all
 * names, starting at that page.
 */
package uni.tanmoApp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import uni.tanmoApp.PhotoViewerActivity;

public class UserInfoBannerAdapter extends BannerAdapter<String, UserInfoBannerAdapter.UserInfoBannerViewHolder> {
    private Context mContext;
    private List<String> mDatas;


    public UserInfoBannerAdapter(Context mContext, List<String> mDatas) {
        super(mDatas);
        // A separate reference is kept so the click handler can pass the whole list to the viewer.
        this.mDatas = mDatas;
        this.mContext = mContext;
    }


    @Override
    public UserInfoBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new UserInfoBannerViewHolder(imageView);
    }

    @Override
    public void onBindView(UserInfoBannerViewHolder holder, String data, int position, int size) {
        // A null name loads nothing into the page.
        if (data != null) {
            Glide.with(mContext)
                    .load("http://oss.photos.example/" + data)
                    .into(holder.imageView);
        }

        // Final copy so the listener can capture the position.
        final int imgPosition = position;

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer receives the raw names, not the prefixed addresses.
                PhotoViewerActivity.jumpActivity(mContext, mDatas.toArray(new String[mDatas.size()]), imgPosition);
            }
        });


    }

    class UserInfoBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public UserInfoBannerViewHolder(ImageView image) {
            super(image);
            this.imageView = image;
        }
    }
}
