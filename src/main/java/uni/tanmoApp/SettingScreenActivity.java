/*
 * Lets the user edit a match filter made of a preferred sex and ranges for age, annual income and
 * height. jumpActivity fetches the current filter from the API and opens this screen with the
 * parsed data as a Serializable extra. onCreate wires the views and listeners, then initData
 * copies that extra into the int fields and onto the buttons and sliders. The sex buttons and
 * slider listeners keep those fields current. The submit button sends all of them with the stored
 * id in one update request, shows a success tip, and closes the screen two seconds later.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.BaseFilterGetInfo;
import android.bignerdranch.tanmoapi.model.BaseFilterUpdate;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.components.DoubleSlideSeekBar;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class SettingScreenActivity extends BaseActivity {
    View mBackIcon;
    DoubleSlideSeekBar mDoubleslideAge, mDoubleslideAnnual, mDoubleslideHeight;
    View mIconMan, mIconWoMen;
    TextView mIconManText, mIconWoMenText;
    QMUIRoundButton mSubBtn;
    /**
     * Id of the filter record, copied from the fetched data in initData and sent back unchanged
     * with the update; it stays 0 when no extra was passed.
     */
    int id;
    /**
     * Intent extra key shared by jumpActivity, which writes the fetched data, and initData, which
     * reads it back.
     */
    public static final String FILTER_INFO = "filter_info";

    /**
     * 跳转筛选功能页面
     */
    public static void jumpActivity(final JumpParam packageContext) {
        // The loading indicator is dismissed inside onSuccess, right before the screen is started.
        packageContext.showLoading();
        BaseFilterGetInfo baseFilterGetInfo = new BaseFilterGetInfo();
        packageContext.getApiIndex().baseFilterGetInfo(baseFilterGetInfo, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                // The response is parsed with Gson into the wrapper type, and only its data field
                // is passed on; initData reads it back with getSerializableExtra and casts it.
                BaseFilterGetInfo.res getData = new Gson().fromJson(res, BaseFilterGetInfo.res.class);

                Intent it = new Intent(packageContext.getContext(), SettingScreenActivity.class);
                it.putExtra(FILTER_INFO, getData.data);
                packageContext.dismissLoading();
                packageContext.startActivity(it);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);

        mBackIcon = findViewById(R.id.back_icon);
        mDoubleslideAge = findViewById(R.id.doubleslide_age);
        mDoubleslideAnnual = findViewById(R.id.doubleslide_annual);
        mDoubleslideHeight = findViewById(R.id.doubleslide_height);

        mIconMan = findViewById(R.id.icon_man);
        mIconManText = findViewById(R.id.icon_man_text);
        mIconWoMen = findViewById(R.id.icon_women);
        mIconWoMenText = findViewById(R.id.icon_women_text);
        mSubBtn = findViewById(R.id.sub_btn);
        // 返回前一页面
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置意向性别为男性
        mIconMan.setOnClickListener((v) -> {
            // Sex code 1 means man and 0 means woman; the chosen button and its text get one color
            // pair and the other button the reverse, the same pairs initData applies.
            sex = 1;
            mIconMan.setBackgroundColor(Color.parseColor("#44D7B6"));
            mIconWoMen.setBackgroundColor(Color.parseColor("#111313"));
            mIconManText.setTextColor(Color.parseColor("#FFFFFF"));
            mIconWoMenText.setTextColor(Color.parseColor("#44D7B6"));
        });
        // 设置意向性别为女性
        mIconWoMen.setOnClickListener((v) -> {
            sex = 0;
            mIconWoMen.setBackgroundColor(Color.parseColor("#44D7B6"));
            mIconMan.setBackgroundColor(Color.parseColor("#111313"));
            mIconWoMenText.setTextColor(Color.parseColor("#FFFFFF"));
            mIconManText.setTextColor(Color.parseColor("#44D7B6"));
        });

        // 监听年龄的改动
        mDoubleslideAge.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                // The int cast truncates the slider's floats toward zero, so 25.8 becomes 25; the
                // annual income and height listeners below do the same.
                ageMin = (int) min;
                ageMax = (int) max;
            }
        });
        // 监听年收入的改动
        mDoubleslideAnnual.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                annualSalaryMin = (int) min;
                annualSalaryMax = (int) max;
            }
        });
        // 监听身高的改动
        mDoubleslideHeight.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                heightMin = (int) min;
                heightMax = (int) max;
            }
        });

        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built from the current field values, so it holds whatever
                // initData loaded plus any later taps or slider moves.
                showLoading();
                BaseFilterUpdate baseFilterUpdate = new BaseFilterUpdate();
                baseFilterUpdate.id = id;
                baseFilterUpdate.sex = sex;       // 意向性别
                baseFilterUpdate.ageMin = ageMin;
                baseFilterUpdate.ageMax = ageMax;
                baseFilterUpdate.annualSalaryMin = annualSalaryMin;
                baseFilterUpdate.annualSalaryMax = annualSalaryMax;
                baseFilterUpdate.heightMin = heightMin;
                baseFilterUpdate.heightMax = heightMax;

                getApiIndex().baseFilterUpdate(baseFilterUpdate, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        dismissLoading();
                        QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(SettingScreenActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .setTipWord("修改成功").create();
                        mSuccessTip.show();
                        // Posting on the button keeps the success tip visible for 2000 ms, then
                        // dismisses it and finishes, returning the user to the previous screen.
                        mSubBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSuccessTip.dismiss();
                                finish();
                            }
                        }, 2000);
                    }
                });
            }
        });
        // initData runs only after every listener is attached, so the fetched values fill the
        // fields and views once all the wiring is in place.
        initData();
    }

    /**
     * Current filter values, seeded by initData, updated by the button and slider listeners, and
     * read by the submit handler; each is 0 until set.
     */
    int sex;
    int ageMin;
    int ageMax;
    int annualSalaryMin;
    int annualSalaryMax;
    int heightMin;
    int heightMax;

    public void initData() {
        // With no extra, it returns early and leaves all fields at 0 and the views at their layout
        // defaults.
        BaseFilterGetInfo.resData getData = (BaseFilterGetInfo.resData) getIntent().getSerializableExtra(FILTER_INFO);
        if (getData == null) {
            return;
        }
        // 设置id
        id = getData.id;
        // 意向性别
        sex = getData.sex;
        // Only 0 highlights the woman button; 1 or any other value highlights the man button.
        if (getData.sex == 0) {
            mIconWoMen.setBackgroundColor(Color.parseColor("#44D7B6"));
            mIconMan.setBackgroundColor(Color.parseColor("#111313"));
            mIconWoMenText.setTextColor(Color.parseColor("#FFFFFF"));
            mIconManText.setTextColor(Color.parseColor("#44D7B6"));
        } else {
            mIconMan.setBackgroundColor(Color.parseColor("#44D7B6"));
            mIconWoMen.setBackgroundColor(Color.parseColor("#111313"));
            mIconManText.setTextColor(Color.parseColor("#FFFFFF"));
            mIconWoMenText.setTextColor(Color.parseColor("#44D7B6"));
        }
        // 年龄区间
        ageMin = getData.ageMin;
        ageMax = getData.ageMax;
        // The fields are set together with the slider, so a submit sends the fetched range even if
        // the slider is never moved.
        mDoubleslideAge.setInitRange(getData.ageMin, getData.ageMax);
        // 年收入
        annualSalaryMin = getData.annualSalaryMin;
        annualSalaryMax = getData.annualSalaryMax;
        mDoubleslideAnnual.setInitRange(getData.annualSalaryMin, getData.annualSalaryMax);
        // 身高
        heightMin = getData.heightMin;
        heightMax = getData.heightMax;
        mDoubleslideHeight.setInitRange(getData.heightMin, getData.heightMax);

    }

}
