/*
 * Lets a new user pick a sex by tapping one of two panels, then submits it with the sign-up data
 * the launching intent carries. Each tap restyles both panels and stores 0 or 1 in sex_type, which
 * starts at 0, so submitting without tapping sends 0. The submit button builds a Profile from
 * sex_type and the intent extras and sends it. On success, the returned token is saved to the user
 * info and the next profile screen opens with the same extras plus "sex".
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.Profile;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import uni.tanmoApp.util.newBaseActivity;

public class SelectSexActivity extends newBaseActivity implements View.OnClickListener {

    private View mSelectWomenPart;//选择女生的区域块
    private ImageView mSelectWomenImg;//选择女生的头像
    private TextView mSelectWomenText;//女生文字
    private View mSelectManPart;//选择男生的区域块
    private ImageView mSelectManImg;//选择男生的头像
    private TextView mSelectManText;//男生文字
    private Button mSubBtn;

    //用户选择的性别 0女生 1男生
    private int sex_type = 0;
    private static final String TAG = "SelectSexActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sex);
        mSelectWomenPart = findViewById(R.id.select_women_part);
        mSelectWomenImg = (ImageView) findViewById(R.id.select_women_img);
        mSelectWomenText = (TextView) findViewById(R.id.select_women_text);
        mSelectManPart = findViewById(R.id.select_man_part);
        mSelectManImg = (ImageView) findViewById(R.id.select_man_img);
        mSelectManText = (TextView) findViewById(R.id.select_man_text);
        mSubBtn = (Button) findViewById(R.id.sub_btn);

        mSelectWomenPart.setOnClickListener(this);
        mSelectManPart.setOnClickListener(this);
        mSubBtn.setOnClickListener(this);
    }

    /**
     * Shows the men panel as selected and the women panel as unselected by swapping both images
     * and both text colours, then records 1 in sex_type, the only value subForm reads for the
     * choice.
     */
    private void selectSexMan() {
        mSelectWomenImg.setImageResource(R.mipmap.select_sex_women_default);
        mSelectManImg.setImageResource(R.mipmap.select_sex_man);

        mSelectWomenText.setTextColor(Color.parseColor("#ff999999"));
        mSelectManText.setTextColor(Color.parseColor("#ffff525f"));

        sex_type=1;
    }

    /**
     * Mirror of selectSexMan: highlights the women panel, greys the men panel and records 0, so
     * exactly one panel looks selected after any tap.
     */
    private void selectSexWoMen() {
        mSelectManImg.setImageResource(R.mipmap.select_sex_man_default);
        mSelectWomenImg.setImageResource(R.mipmap.select_sex_women);

        mSelectManText.setTextColor(Color.parseColor("#ff999999"));
        mSelectWomenText.setTextColor(Color.parseColor("#ffff525f"));

        sex_type=0;
    }

    @Override
    public void onClick(View v) {
        // Both panels and the submit button were registered with this listener in onCreate, so the
        // clicked view's id picks the action; other ids do nothing.
        switch (v.getId()) {
            case R.id.select_women_part:
                selectSexWoMen();
                break;
            case R.id.select_man_part:
                selectSexMan();
                break;
            case R.id.sub_btn:
                subForm();
                break;
        }
    }

    private void subForm() {
        showLoading();
        Profile profile=new Profile();
        profile.sex=sex_type;
        // The extras are read from the intent that started this screen; the "unionid" key fills
        // the uniodId field.
        profile.mobilePhone=getIntent().getStringExtra("mobilePhone");
        profile.openId=getIntent().getStringExtra("openId");
        profile.uniodId=getIntent().getStringExtra("unionid");
        // A missing extra gives 0. Only 3 or 4 is copied into the profile; any other value,
        // including the default, puts "loginType" on the profile's __ignore list instead of
        // setting the field.
        int loginType=getIntent().getIntExtra("loginType",0);
        if(loginType==3||loginType==4){
            profile.loginType=loginType;
        }else{
            profile.__ignore.add("loginType");
        }
        // Sends the profile with an empty file list; only a success callback is supplied, so this
        // method takes no other action when the request fails.
        getApiIndex().profile(profile, new ArrayList<>(), new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                Log.i(TAG,"提交用户信息");
                Gson gson=new Gson();
                // The response body is parsed into Profile.res, and the token is read from its
                // data member.
                Profile.res Res=gson.fromJson(res,Profile.res.class);

                //保存用户token
                String token=Res.data.token;
                // The token is saved so that the profile steps that follow update this user.
                getmTMUserInfo().setToken(token);

                // 继续完善资料
                Intent intent=new Intent(SelectSexActivity.this,addUserInfo1Activity.class);
                // Copies every incoming extra (mobilePhone, openId, unionid, loginType) so the
                // next step has the same sign-up data, then adds the chosen sex.
                intent.putExtras(getIntent());
                intent.putExtra("sex",sex_type);
                startActivity(intent);

            }
        });
    }

    public static final String LOGIN_TYPE="login_type";
}
