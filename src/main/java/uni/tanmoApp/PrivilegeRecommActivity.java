/*
 * Shows whether the homepage recommendation privilege is active and when it ends. jumpActivity
 * requests the info with privilegeType "2" before the screen exists and passes the parsed result
 * in the intent. onCreate reads it back, and initData renders it. When an "update_recomm_status"
 * event arrives, loadData fetches the info again, replaces the stored result and renders it once
 * more, so the screen follows changes signalled over EventBus.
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
import uni.tanmoApp.components.RecommendPopup;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

/**
 * 我的推荐特权主页
 */
public class PrivilegeRecommActivity extends BaseActivity {

    ImageView mBackIcon;
    Button mSubBtn;
    TextView mRecommpEndTime;
    /**
     * Holds the latest result; it is set from the intent in onCreate and replaced by each loadData
     * reply.
     */
    GetVipAndRecommendInfo.res mGetVipAndRecommendInfo;
    public static final String PRIVILEGE_RECOMM_DATA = "privilege_recomm_data";

    public static void jumpActivity(final JumpParam packageContext) {
        packageContext.showLoading();
        GetVipAndRecommendInfo getMyRecommInfo = new GetVipAndRecommendInfo();
        // The same type "2" is requested here and in loadData.
        getMyRecommInfo.privilegeType = "2";
        packageContext.getApiIndex().getVipAndRecommendInfo(getMyRecommInfo, new Http.apiCallback() {
            @Override
            public void onSuccess(String data) {
                GetVipAndRecommendInfo.res mGetVipAndRecommendInfo = new Gson().fromJson(data, GetVipAndRecommendInfo.res.class);
                Intent intent = new Intent(packageContext.getContext(), PrivilegeRecommActivity.class);
                // Passed as a Serializable extra, which onCreate casts back with
                // getSerializableExtra.
                intent.putExtra(PRIVILEGE_RECOMM_DATA, mGetVipAndRecommendInfo);
                packageContext.dismissLoading();
                // The screen is started only from the success callback, after the loading
                // indicator is dismissed.
                packageContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_recomm);
        mGetVipAndRecommendInfo = (GetVipAndRecommendInfo.res) getIntent().getSerializableExtra(PRIVILEGE_RECOMM_DATA);
        mBackIcon = findViewById(R.id.back_icon);
        mSubBtn = findViewById(R.id.sub_btn);
        mRecommpEndTime = findViewById(R.id.recommend_end_time);

        // The views are bound before initData, because initData writes to the end-time text.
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
                RecommendPopup.showPopup(PrivilegeRecommActivity.this);
            }
        });

        // Registered after the first render and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        if (messageEvent.message.equals("update_recomm_status")) {
            loadData();
        }
    }

    private void loadData() {
        GetVipAndRecommendInfo getMyRecommInfo = new GetVipAndRecommendInfo();
        getMyRecommInfo.privilegeType = "2";
        getApiIndex().getVipAndRecommendInfo(getMyRecommInfo, new Http.apiCallback() {
            @Override
            public void onSuccess(String data) {
                GetVipAndRecommendInfo.res mGetVipAndRecommendInfo = new Gson().fromJson(data, GetVipAndRecommendInfo.res.class);
                // The local parse result shadows the field, so the field is set through
                // PrivilegeRecommActivity.this before the screen is rendered again.
                PrivilegeRecommActivity.this.mGetVipAndRecommendInfo = mGetVipAndRecommendInfo;
                PrivilegeRecommActivity.this.initData();
            }
        });
    }

    public void initData() {
        // With no result, the end-time text keeps whatever it already showed.
        if (mGetVipAndRecommendInfo != null) {
            // A whetherOpen value of "0" shows the not-opened label; any other value shows the end
            // time taken from homepageRecommendationEndtime.
            if (mGetVipAndRecommendInfo.data.whetherOpen.equals("0")) {
                mRecommpEndTime.setText("未开通");
            } else {
                mRecommpEndTime.setText("已开通（到期时间：" + mGetVipAndRecommendInfo.data.homepageRecommendationEndtime + "）");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
