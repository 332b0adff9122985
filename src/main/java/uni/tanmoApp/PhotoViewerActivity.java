/*
 * Full-screen pager of zoomable images that opens on a chosen picture. jumpActivity puts an array
 * of image paths and a start index into the intent. onCreate reads them back and wraps each path
 * in a bannerListItem, and a BaseQuickAdapter binds each page to a PhotoView that loads the path
 * from a fixed host prefix. Tapping an image closes the viewer.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.bean.bannerListItem;
import uni.tanmoApp.util.BaseActivity;

/**
 * 头图大图点击放大效果浏览
 */
public class PhotoViewerActivity extends BaseActivity {
    /**
     * Intent keys for the path array and the start index; jumpActivity writes them and initBanner
     * reads them.
     */
    public static final String DATA_ARY = "bannerData";
    public static final String DATA_INDEX = "bannerIndex";
    private ViewPager2 mBannerContainer;


    public static void jumpActivity(Context context, String[] allImg, int index) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra(DATA_ARY, allImg);
        intent.putExtra(DATA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        mBannerContainer = (ViewPager2) findViewById(R.id.banner_container);
        initBanner();
    }

    private void initBanner() {
        String[] bannerStringData = getIntent().getStringArrayExtra(DATA_ARY);

        List<bannerListItem> bannerList = new ArrayList<>();

        // One page per path, in array order.
        for (int i = 0; i < bannerStringData.length; i++) {
            bannerListItem bannerItem = new bannerListItem();
            bannerItem.setImageRes(bannerStringData[i]);
            bannerList.add(bannerItem);
        }

        BaseQuickAdapter<bannerListItem, BaseViewHolder> adapter = new BaseQuickAdapter<bannerListItem, BaseViewHolder>(R.layout.activity_photo_viewer_list, bannerList) {
            @Override
            protected void convert(BaseViewHolder helper, bannerListItem item) {
                PhotoView imageView = helper.getView(R.id.show_img);
                //加载图片可以使用Glide或者Fresco,这里使用Glide
                Glide.with(getContext())
                        .load("http://oss.photo-host.example/" + item.getImageRes())
                        .into(imageView);
                // Set on every bind, so a tap on any page closes the screen.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        };
        mBannerContainer.setAdapter(adapter);
        int currentBannerIndex = getIntent().getIntExtra(DATA_INDEX, 0);
        // Jumps straight to the start index with no scroll animation; a missing index extra means
        // the first image.
        mBannerContainer.setCurrentItem(currentBannerIndex, false);
    }
}
