/*
 * Renders one custom chat message: onDraw inflates a text view into the message group and attaches
 * a tap handler that opens the message's link in a browser, or does nothing when there is no link.
 */
package uni.tanmoApp.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.R;

/**
 * Draws a text-link custom message into the custom message area; a tap opens the link in the
 * browser.
 */
class CustomHelloTIMUIController {

    public static void onDraw(ICustomMessageViewGroup viewGroup, final CustomHelloMessage data) {
        // Inflated with the application context and no parent; addMessageContentView then attaches
        // it to the message group.
        View view = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout1, null, false);
        viewGroup.addMessageContentView(view);

        TextView textView = (TextView) view.findViewById(R.id.test_custom_message_tv);
        textView.setText(data.text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(data.link)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.link));
                // The activity is started from the application context rather than an Activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance().startActivity(intent);
            }
        });
    }
}
