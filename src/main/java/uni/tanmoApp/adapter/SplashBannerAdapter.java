/*
 * Feeds a banner with local image resource ids. Each page is a full-size layout holding one
 * center-cropped image, and binding loads the id through Glide. The JumpParam handed in is kept in
 * a field.
 */
package uni.tanmoApp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import uni.tanmoApp.R;
import uni.tanmoApp.util.AppContext;
import uni.tanmoApp.util.JumpParam;

public class SplashBannerAdapter extends BannerAdapter<Integer, SplashBannerAdapter.BannerViewHolder> {
    private JumpParam mPackageContext;

    /**
     * @param mDatas          图片本地资源
     * @param mPackageContext 跳转需要的 页面 上下文
     */
    public SplashBannerAdapter(List<Integer> mDatas, JumpParam mPackageContext) {
        super(mDatas);
        this.mPackageContext = mPackageContext;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        QMUIRelativeLayout relativeLayout = new QMUIRelativeLayout(parent.getContext());
        // Pages fill the banner in both directions.
        relativeLayout.setLayoutParams(new RecyclerView.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(parent.getContext());
        // The id lets BannerViewHolder find the image with findViewById.
        imageView.setId(R.id.home_banner_image);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        relativeLayout.addView(imageView, new RecyclerView.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

        return new BannerViewHolder(relativeLayout);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        holder.bind(data);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.home_banner_image);
        }

        public void bind(final Integer integer) {
            // Loads through the application context, so the load is not tied to an activity's
            // lifecycle; the Integer is loaded as a resource id.
            Glide.with(AppContext.getAppContext())
                    .load(integer)
                    .into(imageView);

        }
    }
}
