/*
 * Insurance landing screen with three tappable views: a back icon that finishes the activity, and
 * two entries that open the insurance result list and the purchase screen. The views are looked up
 * in onCreate after the layout is set, so the click listeners are wired only once the content
 * exists.
 */
package uni.tanmoApp;

import android.os.Bundle;
import android.view.View;

import uni.tanmoApp.util.BaseActivity;

public class InsuranceActivity extends BaseActivity {
    View mBackIcon;
    View mInsuranceResult;
    View mBuyInsurance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        mBackIcon=findViewById(R.id.back_icon);
        mInsuranceResult=findViewById(R.id.insurance_result);
        mBuyInsurance=findViewById(R.id.buy_insurance);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mInsuranceResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing this activity as the context starts the result screen on top of it, so
                // back returns here.
                InsuranceResultActivity.jumpActivity(InsuranceActivity.this);
            }
        });
        mBuyInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyInsuranceActivity.jumpActivity(InsuranceActivity.this);
            }
        });
    }
}
