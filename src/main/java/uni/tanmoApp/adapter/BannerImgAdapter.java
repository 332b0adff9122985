/*
 * Shows a carousel of activity images. onCreateHolder builds each page in code as a rounded
 * container holding one ImageView, and onBindView hands each item to BannerViewHolder.bind. bind
 * loads the image from the file host. When the item has an activity file URL, a tap opens that
 * activity, or shows a short failure tip if the activity is stopped. The JumpParam given to the
 * constructor supplies both the navigation target and the dialog context.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import uni.tanmoApp.ActivityActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.util.AppContext;
import uni.tanmoApp.util.JumpParam;

public class BannerImgAdapter extends BannerAdapter<ActivitiesFiles.resActivities, BannerImgAdapter.BannerViewHolder> {

    /**
     * Kept for the click handlers, which use it both to navigate and as the context for the tip
     * dialog.
     */
    private JumpParam mPackageContext;

    public BannerImgAdapter(List<ActivitiesFiles.resActivities> mDatas, JumpParam packageContext) {
        super(mDatas);
        this.mPackageContext = packageContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 轮播图
        QMUIRelativeLayout banner = new QMUIRelativeLayout(parent.getContext());
        // Gives the page 12 dp corners; dpToPx converts that to pixels for the current screen
        // density.
        banner.setRadius(QMUIDisplayHelper.dpToPx(12));
        RecyclerView.LayoutParams bannerLp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves an 8 dp gap on the left and right so neighbouring pages do not touch.
        bannerLp.setMargins(QMUIDisplayHelper.dpToPx(8), 0, QMUIDisplayHelper.dpToPx(8), 0);
        banner.setLayoutParams(bannerLp);
        // 轮播图
        ImageView bannerImage = new ImageView(parent.getContext());
        // No layout file is inflated, so this id is what lets BannerViewHolder find the image with
        // findViewById.
        bannerImage.setId(R.id.home_banner_image);
        banner.addView(bannerImage, new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(banner);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ActivitiesFiles.resActivities data, int position, int size) {
        holder.bind(data);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.home_banner_image);
        }

        public void bind(final ActivitiesFiles.resActivities data) {
            // This fixed background color stays visible behind the placeholder and while the image
            // loads.
            imageView.setBackgroundColor(Color.parseColor("#FFDCDCDC"));
            if (data.fileUrl != null) {
                Glide.with(AppContext.getAppContext())
                        .load("http://oss.files.example/" + data.fileUrl)
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(imageView);
            } else {
                // Cancelling the Glide request and clearing the drawable stops a recycled page
                // from showing the previous item's image.
                Glide.with(AppContext.getAppContext()).clear(imageView);
                imageView.setImageDrawable(null);
            }
            if (data.activitiesFileUrl != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!data.activitiesStop){
                            ActivityActivity.jumpActivity(mPackageContext, data.activitiesId);
                        }else{
                            // For a stopped activity, a failure tip is shown instead of
                            // navigating, and posting on imageView closes it 2000 ms later.
                            QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(mPackageContext.getContext())
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                                    .setTipWord("活动已结束")
                                    .create();
                            mSuccessTip.show();

                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSuccessTip.dismiss();

                                }
                            }, 2000);
                        }
                    }
                });
            } else {
                // Removes any listener left from an earlier item that was bound to this recycled
                // holder.
                imageView.setOnClickListener(null);
            }

        }
    }

}
