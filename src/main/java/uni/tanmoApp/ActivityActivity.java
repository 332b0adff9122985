/*
 * Shows one event's detail and lets the user start a paid sign-up for it. The static jumpActivity
 * fetches the detail from the API, parses it with Gson and passes the result to a new screen as an
 * intent extra. onCreate then binds the views and fills them from that extra, so the screen
 * expects to be opened through jumpActivity or with an equal "ActivityInfo" extra. The submit
 * button builds a sign-up request from the same detail and hands it to the recharge popup.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.ActivitiesDetail;
import android.bignerdranch.tanmoapi.model.RegisterSubmitandroid;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uni.tanmoApp.components.ActivityPopup;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class ActivityActivity extends BaseActivity {

    private ImageView mBackIcon;

    private TextView mActivitiesTheme;

    private TextView mActivitiesTime;

    private TextView mActivitiesContent;

    private ImageView mBackImage;

    private Button mSubBtn;

    /**
     * Shows the caller's loading indicator and requests the detail for activitiesId. Only on
     * success does it dismiss the indicator and start this screen, with the parsed response stored
     * under the "ActivityInfo" key that initData reads back.
     */
    public static void jumpActivity(final JumpParam packageContext, int activitiesId){
        packageContext.showLoading();

        ActivitiesDetail activitiesDetail = new ActivitiesDetail();
        activitiesDetail.activitiesId = activitiesId;

        packageContext.getApiIndex().getTanmoActivitiesDetail(activitiesDetail, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                ActivitiesDetail.res result = new Gson().fromJson(res, ActivitiesDetail.res.class);

                Intent intent = new Intent(packageContext.getContext(), ActivityActivity.class);
                intent.putExtra("ActivityInfo",result);
                packageContext.dismissLoading();
                packageContext.startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        // initView must run before initData, because initData writes straight into the view fields
        // that initView assigns.
        initView();
        initData();
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityActivity.this.finish();
            }
        });

    }

    private void initView() {

        mBackIcon = (ImageView) findViewById(R.id.back_icon);

        mActivitiesTheme = (TextView) findViewById(R.id.activities_theme);

        mActivitiesTime = (TextView) findViewById(R.id.activity_time);

        mActivitiesContent = (TextView) findViewById(R.id.activitiesContent);

        mBackImage = (ImageView) findViewById(R.id.back_img);

        mSubBtn = (Button) findViewById(R.id.sub_btn);

    }

    private void initData() {

        // The response comes back as a serializable extra, and every value shown below is read
        // from its data field.
        final ActivitiesDetail.res res = (ActivitiesDetail.res) getIntent().getSerializableExtra("ActivityInfo");

        mActivitiesTheme.setText(res.data.activitiesTheme);

        try {

            // Start and end arrive as yyyy-MM-dd strings and are re-rendered with the
            // year/month/day character pattern, joined by a hyphen. If either fails to parse, the
            // time label keeps its layout text and the rest of the screen still fills.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date start = simpleDateFormat.parse(res.data.startTime);

            Date end = simpleDateFormat.parse(res.data.endTime);

            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

            mActivitiesTime.setText(format.format(start) + "-" + format.format(end));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The content is split on the full-width semicolon and rejoined with newlines, with none
        // after the last piece, so "a；b；c" shows as three lines. Text with no separator stays on
        // one line.
        String[] temp = res.data.activitiesContent.split("；");

        String text = "";

        for (int i = 0;i < temp.length; i ++) {

            text = text + temp[i];

            if (i != temp.length - 1) {
                text = text  + "\n";
            }

        }
        mActivitiesContent.setText(text);

        // The background image is loaded only when a file path is present, by appending that path
        // to a fixed host prefix.
        if (res.data.activitiesFileUrl != null) {

            Glide.with(getContext()).load("http://oss.example/" + res.data.activitiesFileUrl).into(mBackImage);
        }

        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request carries the event id, a fixed privilegeType code and the event's
                // price as the amount to pay, and the popup takes over from there.
                RegisterSubmitandroid registerSubmitand = new RegisterSubmitandroid();

                registerSubmitand.activitiesId = res.data.activitiesId;

                registerSubmitand.privilegeType = "6";

                registerSubmitand.rechargeMoney = res.data.price;


                ActivityPopup.showRechargePopup(ActivityActivity.this,registerSubmitand);
            }
        });


    }

}
