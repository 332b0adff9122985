/*
 * Plays a gift animation full screen. The relative path passed as IMG_SRC is appended to a fixed
 * base address and loaded into an image view through Glide. The screen closes itself after 6.3
 * seconds whether or not loading has finished. The layout and view ids come from a library
 * module's R class, not this app's.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class GiftGifActivity extends Activity {

    public static String IMG_SRC = "img_src";

    static public void jumpActivity(final Context context, String imgSrc) {
        Intent intent = new Intent(context, GiftGifActivity.class);
        intent.putExtra(IMG_SRC, imgSrc);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.tencent.qcloud.tim.uikit.R.layout.activity_gift_gif);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        getWindow().setNavigationBarColor(Color.parseColor("#111313"));
        ImageView showGifImg = (ImageView) findViewById(com.tencent.qcloud.tim.uikit.R.id.show_gif_img);
        String src = getIntent().getStringExtra(IMG_SRC);
        // With no IMG_SRC nothing is loaded, but the timer below still finishes the screen.
        if (src != null) {
            Glide.with(this).load("http://oss.gift-cdn.example/" + src).into(showGifImg);
        }
        // Posting on the image view ties the 6300 ms timeout to the view's message queue.
        showGifImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 6300);
    }
}
