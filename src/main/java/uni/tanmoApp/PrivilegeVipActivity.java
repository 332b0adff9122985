/*
 * Shows the user's VIP privilege status page. The static launcher fetches VIP info with
 * privilegeType "1", parses it with Gson, and hands the result and a show-panel flag to the
 * activity as Intent extras. onCreate reads those extras, fills the end-time label through
 * initData, and wires the back and subscribe buttons; the subscribe button opens VipPopup. While
 * the activity is alive it is registered on the default EventBus, and an "update_vip_status"
 * message re-fetches the info and renders it again.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetVipAndRecommendInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.components.VipPopup;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class PrivilegeVipActivity extends BaseActivity {

    public static final String PRIVILEGE_VIP_DATA = "privilege_vip_data";
    public static final String IS_SHOW_PANEL = "is_show_panel";

    private GetVipAndRecommendInfo.res mGetVipAndRecommendInfo;

    ImageView mBackIcon;

    Button mSubBtn;

    TextView mVipEndTime;

    private boolean mIsShowPanel = false;

    public static void jumpActivity(final JumpParam packageContext) {
        // Convenience overload that launches without opening the popup panel.
        jumpActivity(packageContext, false);
    }

    public static void jumpActivity(final JumpParam packageContext, final boolean isShowPanel) {
        // The loading indicator stays up for the whole request and is dismissed only in onSuccess,
        // just before the activity starts.
        packageContext.showLoading();
        GetVipAndRecommendInfo info = new GetVipAndRecommendInfo();
        info.privilegeType = "1";
        packageContext.getApiIndex().getVipAndRecommendInfo(info, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                GetVipAndRecommendInfo.res mGetVipAndRecommendInfo = new Gson().fromJson(res, GetVipAndRecommendInfo.res.class);

                Intent intent = new Intent(packageContext.getContext(), PrivilegeVipActivity.class);
                // onCreate reads this back with getSerializableExtra, so the parsed response must
                // travel as a Serializable extra.
                intent.putExtra(PRIVILEGE_VIP_DATA, mGetVipAndRecommendInfo);
                intent.putExtra(IS_SHOW_PANEL, isShowPanel);
                packageContext.dismissLoading();
                packageContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_vip);
        // This is null when the activity is started without the extra; initData checks for that
        // before touching the label.
        mGetVipAndRecommendInfo = (GetVipAndRecommendInfo.res) getIntent().getSerializableExtra(PRIVILEGE_VIP_DATA);
        mIsShowPanel = getIntent().getBooleanExtra(IS_SHOW_PANEL, false);
        mBackIcon = (ImageView) findViewById(R.id.back_icon);
        mSubBtn = (Button) findViewById(R.id.sub_btn);
        mVipEndTime = (TextView) findViewById(R.id.vip_end_time);
        initData();
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipPopup.showPopup(PrivilegeVipActivity.this);

            }
        });

        // Registration is what lets onMoonEvent receive messages; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    private void loadData() {
        GetVipAndRecommendInfo info = new GetVipAndRecommendInfo();
        info.privilegeType = "1";
        getApiIndex().getVipAndRecommendInfo(info, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                mGetVipAndRecommendInfo = new Gson().fromJson(res, GetVipAndRecommendInfo.res.class);
                // initData runs again here, so it reopens the popup whenever mIsShowPanel was set
                // at launch.
                initData();
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so loadData and the later label update
     * start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        // Only this exact message string triggers a reload; every other message is ignored.
        if (messageEvent.message.equals("update_vip_status")) {
            loadData();
        }
    }

    public void initData() {

        if (mIsShowPanel) {
            // At this point the flag read from the intent is the same value as mIsShowPanel, so
            // the popup always receives true.
            VipPopup.showPopup(this, getIntent().getBooleanExtra(IS_SHOW_PANEL, false));
        }

        if (mGetVipAndRecommendInfo != null) {
            // whetherOpen "0" shows "未开通" (not activated); any other value shows the activated
            // text with vipEndtime in brackets.
            if (mGetVipAndRecommendInfo.data.whetherOpen.equals("0")) {
                mVipEndTime.setText("未开通");
            } else {
                mVipEndTime.setText("已开通（到期时间：" + mGetVipAndRecommendInfo.data.vipEndtime + "）");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
