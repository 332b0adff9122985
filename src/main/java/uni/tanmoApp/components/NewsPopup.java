package uni.tanmoApp.components;

import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

import uni.tanmoApp.R;
import uni.tanmoApp.ReportActivity;
import uni.tanmoApp.util.JumpParam;

/**
 * Bottom menu of another user's post in the feed: report it, or cancel.
 */
public class NewsPopup extends BasePopupWindow implements View.OnClickListener {
    private final JumpParam mJumpParam;

    public static void showPopup(JumpParam jumpParam) {
        new NewsPopup(jumpParam).showPopupWindow();
    }

    public NewsPopup(JumpParam jumpParam) {
        super(jumpParam.getContext());
        mJumpParam = jumpParam;
        setContentView(R.layout.popup_news);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.complaint_btn).setOnClickListener(this);
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        contentView.findViewById(R.id.sub_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.complaint_btn) {
            ReportActivity.jumpActivity(mJumpParam, "");
        }
    }
}
