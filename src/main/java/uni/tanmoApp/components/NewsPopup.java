package uni.tanmoApp.components;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.UserDynDelete;
import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.view.Gravity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import uni.tanmoApp.R;
import uni.tanmoApp.ReportActivity;
import uni.tanmoApp.databinding.PopupNewsBinding;
import uni.tanmoApp.util.JumpParam;

/**
 * Bottom menu of a post in the feed: another user's post can be reported, one's own deleted.
 */
public class NewsPopup extends BasePopupWindow implements View.OnClickListener {
    private final JumpParam mJumpParam;
    private final UserDynamicLst.resRows mPost;
    private boolean isMine;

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
        isMine = mJumpParam.getmTMUserInfo().getUserInfo().data.usercode.equals(mPost.userId);
        if (isMine) {
            binding.complaintBtn.setVisibility(View.GONE);
            binding.subBtn.setText("删除该动态");
        }
        binding.complaintBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        binding.subBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.complaint_btn) {
            ReportActivity.jumpActivity(mJumpParam, mPost.userId);
        } else if (v.getId() == R.id.sub_btn && isMine) {
            UserDynDelete apiModel = new UserDynDelete();
            apiModel.id = mPost.id;
            mJumpParam.getApiIndex().userDynDelete(apiModel, new Http.apiCallback() {
                @Override
                public void onSuccess(String response) {
                    // The lists that show this post reload, as after sending one.
                    EventBus.getDefault().post(MessageWrap.getInstance(mPost.dynamicType == 2
                            ? MessageWrap.UPDATE_NEWS_HAPPY : MessageWrap.UPDATE_NEWS_DYNAMC));
                }
            });
        }
    }
}
