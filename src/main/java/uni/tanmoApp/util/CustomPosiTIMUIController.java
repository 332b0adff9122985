/*
 * Renders a location custom message as a card with a title, address and preview image, and opens a
 * map screen on tap. The context for that map screen is kept in a static field filled by the
 * constructor, while the drawing method itself is static.
 */
package uni.tanmoApp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.custom.MsgPosiBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.MapShowActivity;
import uni.tanmoApp.R;

public class CustomPosiTIMUIController {

    private static final String TAG = CustomPosiTIMUIController.class.getSimpleName();
    /**
     * Static, so every instance shares it and the most recently constructed one wins; the click
     * handler reads it at tap time, not at draw time.
     */
    private static Context mContext;
    public CustomPosiTIMUIController(Context context) {
        mContext=context;
    }

    /**
     * Callers must construct an instance before a card is tapped; otherwise mContext is still null
     * when jumpActivity runs.
     */
    public static void onDraw(ICustomMessageViewGroup viewGroup, final MsgPosiBean data) {
        // 这里为了实现代码简单，直接使用View
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.component_custom_posi, null, false);
        viewGroup.addMessageContentView(view);


        TextView textview = (TextView) view.findViewById(R.id.title);
        textview.setText(data.getTitle());
        TextView textview2 = (TextView) view.findViewById(R.id.address);
        textview2.setText(data.getAddress());
        ImageView imageView = (ImageView) view.findViewById(R.id.posi_img);
        // The preview image comes straight from the bean's URL, with no prefix added.
        Glide.with(view).load(data.getUrl()).into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude, longitude and address are captured from the same bean drawn into the
                // card, so each card opens its own location.
                MapShowActivity.jumpActivity(mContext,data.getLat(),data.getLon(),data.getAddress());
            }
        });
    }
}
