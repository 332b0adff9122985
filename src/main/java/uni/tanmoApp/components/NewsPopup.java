/*
 * Bottom popup for another user's feed post, created through showPopup with a JumpParam that
 * supplies the context and the post whose userId a report uses. onViewCreated routes all three
 * buttons to the same onClick. Every button dismisses the popup, and only the complaint button
 * then opens ReportActivity for the post's author.
 */
package uni.tanmoApp.components;

import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

import uni.tanmoApp.R;
import uni.tanmoApp.ReportActivity;
import uni.tanmoApp.databinding.PopupNewsBinding;
import uni.tanmoApp.util.JumpParam;

/**
 * Bottom menu of another user's post in the feed: the post's user can be reported.
 */
public class NewsPopup extends BasePopupWindow implements View.OnClickListener {
    private final JumpParam mJumpParam;
    private final UserDynamicLst.resRows mPost;

    public static void showPopup(JumpParam jumpParam, UserDynamicLst.resRows post) {
        new NewsPopup(jumpParam, post).showPopupWindow();
    }

    public NewsPopup(JumpParam jumpParam, UserDynamicLst.resRows post) {
        super(jumpParam.getContext());
        mJumpParam = jumpParam;
        mPost = post;
        setContentView(R.layout.popup_news);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupNewsBinding binding = PopupNewsBinding.bind(contentView);
        binding.complaintBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        binding.subBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the cancel and sub buttons simply close the popup.
        dismiss();
        if (v.getId() == R.id.complaint_btn) {
            ReportActivity.jumpActivity(mJumpParam, mPost.userId);
        }
    }
}
