/*
 * Shows a popup with the result of a match: both users' photos, the partner's name and age, and a
 * button that opens a one-to-one chat with that partner. showPopup stores the match result in a
 * static field before it builds the popup, because the setup run by the constructor reads that
 * field to fill the views.
 */
package uni.tanmoApp.components;

import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import razerdp.basepopup.BasePopupWindow;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.R;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.util.JumpParam;

public class ActivityResultPopup extends BasePopupWindow implements View.OnClickListener {
    // 挂载 dialog
    private static ActivityResultPopup sActivityResultPopup;
    // 挂载参数
    private JumpParam mJumpParam;
    // 配对结果
    private static ActivitiesFiles.resMatching sActivityResult;
    private ImageView mMeIcon;
    private ImageView mOtherIcon;
    private TextView mMatchText;
    private Button mSubBtn;

    // 展示的静态方法
    public static void showPopup(final JumpParam jumpParam, ActivitiesFiles.resMatching sActivityResult) {
        // Must come before construction, since initData reads sActivityResult while the
        // constructor runs.
        ActivityResultPopup.sActivityResult = sActivityResult;
        sActivityResultPopup = new ActivityResultPopup(jumpParam);
        sActivityResultPopup.showPopupWindow();
    }

    public ActivityResultPopup(final JumpParam jumpParam) {
        super(jumpParam.getContext());
        mJumpParam = jumpParam;
        // BasePopup 3 builds the content view when it is handed over here
        setContentView(onCreateContentView());
    }



    public void onClick(View v) {

    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_activity_result);
        initView(view);
        initData();
        return view;
    }

    public void initView(View view) {
        mMeIcon = (ImageView) view.findViewById(R.id.me_icon);
        mOtherIcon = (ImageView) view.findViewById(R.id.other_icon);
        mMatchText = (TextView) view.findViewById(R.id.match_text);
        mSubBtn = (Button) view.findViewById(R.id.sub_btn);
    }

    public void initData() {
        // Each photo is loaded only when its path is non-null, by appending the path to a fixed
        // photo host; when the path is null the image view keeps whatever the layout gives it.
        if (sActivityResult.myPhotoUrl != null) {
            Glide.with(getContext()).load("http://oss.photos.example/" + sActivityResult.myPhotoUrl).into(mMeIcon);
        }
        if (sActivityResult.loverPhotoUrl != null) {
            Glide.with(getContext()).load("http://oss.photos.example/" + sActivityResult.loverPhotoUrl).into(mOtherIcon);
        }


        // Html.fromHtml renders the font tag, so the partner's name and age, separated by three
        // spaces, appear in colour FF44D7B6 after the prompt text.
        mMatchText.setText(Html.fromHtml("为您匹配到  <font color='#FF44D7B6'>" + sActivityResult.loverName + "   " + sActivityResult.loverAge + "</font>"));

        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(1);
                chatInfo.setId(sActivityResult.loveUserId);
                chatInfo.setChatName(sActivityResult.loverName);
                // The chat screen is started from the application context, which is not an
                // Activity, so FLAG_ACTIVITY_NEW_TASK is needed; the popup is then closed through
                // its static reference.
                Intent intent = new Intent(BaseApplication.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance().startActivity(intent);
                sActivityResultPopup.dismiss();
            }
        });
    }
}
