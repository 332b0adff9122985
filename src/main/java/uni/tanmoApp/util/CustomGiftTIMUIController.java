/*
 * Renders a gift custom message into a chat bubble. It inflates one of two layouts depending on
 * whether the current user sent the gift, attaches the view to the message group, loads the gift
 * image with Glide, and fills the "sent"/"received" caption and the price in peach hearts.
 */
package uni.tanmoApp.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.R;
import uni.tanmoApp.model.MsgGiftBean;

class CustomGiftTIMUIController {

    private static final String TAG = CustomPosiTIMUIController.class.getSimpleName();

    /**
     * Stateless; the isSelf flag supplied by CustomMessageDraw decides both the layout and the
     * caption wording.
     */
    public static void onDraw(ICustomMessageViewGroup viewGroup, final MsgGiftBean data,boolean isSelf) {
        // 自己发送和收到的礼物使用不同布局
        View view;
        if(isSelf){
            view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.component_custom_gift, null, false);
        }else{
            view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.component_custom_left_gift, null, false);
        }

        // The view is attached before it is filled, so the bubble holds the view even if a later
        // lookup fails.
        viewGroup.addMessageContentView(view);

        ImageView imageView = (ImageView) view.findViewById(R.id.gift_img);


        // The image is loaded only when a static file path exists, and the path is appended to a
        // fixed host prefix; otherwise the image view keeps its layout default.
        if(data.getStaticFileUrl()!=null){
            Glide.with(view).load("http://oss.app-files.example/"+data.getStaticFileUrl()).into(imageView);
        }


        TextView textview = (TextView) view.findViewById(R.id.gift_text);
        if(isSelf){
            textview.setText("送出一个"+data.getGiftName());
        }else{
            textview.setText("收到一个"+data.getGiftName());
        }
        TextView textview2 = (TextView) view.findViewById(R.id.gift_price);
        // For example, a value of 52 shows "价值52桃心".
        textview2.setText("价值"+data.getPeachHeartValue()+"桃心");
    }

}
