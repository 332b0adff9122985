/*
 * Gates and collects a purchase request that names another user as recipient. jumpActivity first
 * fetches the caller's attestation record and opens the screen only when real-name attestation
 * equals 1. The record is passed in as a serializable extra. The screen shows the caller's own
 * name and ID and watches the phone field. An 11-character number triggers a lookup that fills the
 * recipient's name, ID and mToUserCode. Submit is enabled from two places, the checkbox handler
 * and the lookup callback, and both read isCheckAgreement and mToUserCode. Submit packs the
 * recipient data into a SaveLoveInsurance and hands it to the popup.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetAttestation;
import android.bignerdranch.tanmoapi.model.GetIdentityByPhone;
import android.bignerdranch.tanmoapi.model.SaveLoveInsurance;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import uni.tanmoApp.components.loveInsurancePopup;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class BuyInsuranceActivity extends BaseActivity {

    public static final String TAG = BuyInsuranceActivity.class.getSimpleName();

    /**
     * The value stored under this key is a GetAttestation.res, read back in initData with
     * getSerializableExtra.
     */
    public static final String ATTESTATION_INFO = "attestation_info";

    ImageView mBackIcon;

    TextView mMyName;
    TextView mMyIDCard;
    TextView mToName;
    TextView mToIDCard;
    EditText mOtherPhone;
    Button mSubBtn;
    ImageView mCheckboxBtn;
    View mLoveAgreement;

    /**
     * Toggled only by the checkbox image. Both enablement checks read it, so the order of checking
     * and lookup does not matter.
     */
    boolean isCheckAgreement = false;

    /**
     * Set only by a successful lookup and cleared whenever the phone text is not 11 characters
     * long. A null value keeps the checkbox path from enabling submit.
     */
    String mToUserCode;

    /**
     * The loading indicator is shown before the request and dismissed inside onSuccess, before the
     * attestation value is checked.
     */
    public static void jumpActivity(final JumpParam packageContext) {

        packageContext.showLoading();
        GetAttestation attestation = new GetAttestation();

        packageContext.getApiIndex().getAttestation(attestation, new Http.apiCallback() {
            @Override
            public void onSuccess(String successData) {
                GetAttestation.res attestationRes = new Gson().fromJson(successData, GetAttestation.res.class);

                Intent intent = new Intent(packageContext.getContext(), BuyInsuranceActivity.class);
                intent.putExtra(ATTESTATION_INFO, attestationRes);

                packageContext.dismissLoading();
                // Any value other than 1 shows a failure tip for about two seconds (2 * 1000 ms)
                // and does not start the screen, even though the intent was already built.
                if (attestationRes.data.realNameAtt != 1) {
                    QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(packageContext.getContext())
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                            .setTipWord("请实名认证后购买")
                            .create();
                    mSuccessTip.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2 * 1000);
                                mSuccessTip.dismiss();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    packageContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_insurance);

        mBackIcon = findViewById(R.id.back_icon);

        mMyName = findViewById(R.id.my_name);
        mMyIDCard = findViewById(R.id.my_id_card);

        mToName = findViewById(R.id.to_name);
        mToIDCard = findViewById(R.id.to_id_card);

        mOtherPhone = findViewById(R.id.other_phone);

        mSubBtn = findViewById(R.id.sub_btn);
        mCheckboxBtn = findViewById(R.id.checkbox_btn);
        mLoveAgreement = findViewById(R.id.love_agreement);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyInsuranceActivity.this.finish();
            }
        });

        // The four identity fields are display-only. Submit starts disabled and is enabled only
        // while the agreement is checked, the user's own name is non-empty and a recipient is found.
        mMyName.setEnabled(false);
        mMyIDCard.setEnabled(false);
        mToName.setEnabled(false);
        mToIDCard.setEnabled(false);
        mSubBtn.setEnabled(false);

        // Must run after the views are bound, because it sets their text and attaches listeners.
        // checkoutOtherMobile then attaches the phone watcher.
        initData();

        checkoutOtherMobile();
    }

    public void initData() {

        // The screen depends on jumpActivity having put this extra. The user's own name and ID
        // come from it, not from a separate request.
        GetAttestation.res data = (GetAttestation.res) getIntent().getSerializableExtra(ATTESTATION_INFO);

        mMyName.setText(data.data.identityName);
        mMyIDCard.setText(data.data.identityNo);

        mCheckboxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCheckAgreement) {
                    isCheckAgreement = true;
                    mCheckboxBtn.setImageResource(R.mipmap.icon_selected);

                    String name = mMyName.getText().toString().trim();
                    // Re-enabling checks the agreement, the user's own name and the looked-up
                    // recipient.
                    String toIdentity = mToIDCard.getText().toString().trim();
                    // Example: if the recipient lookup finished first, checking the box here
                    // enables submit. If the box was checked first, the lookup callback enables it
                    // instead.
                    if (mSubBtn.isEnabled() == false && isCheckAgreement && name.length() > 0
                            && mToUserCode != null && toIdentity.length() > 0) {
                        mSubBtn.setEnabled(true);
                    }

                } else {
                    isCheckAgreement = false;
                    mCheckboxBtn.setImageResource(R.mipmap.icon_select);

                    // Unchecking always leaves submit disabled, whatever the recipient state.
                    if (mSubBtn.isEnabled()) {
                        mSubBtn.setEnabled(false);
                    }
                }
            }
        });

        mLoveAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://app-server.example:9999/love.html");
                intent.setClass(BuyInsuranceActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient fields are read from the views as they are now, and the usercode
                // comes from the most recent successful lookup.
                SaveLoveInsurance loveInsurance = new SaveLoveInsurance();
                loveInsurance.accountNum = mOtherPhone.getText().toString().trim();
                loveInsurance.toIdentity = mToIDCard.getText().toString().trim();
                loveInsurance.toName = mToName.getText().toString().trim();
                loveInsurance.usercode = mToUserCode;

                // The request is only passed to the popup. Nothing is sent from this handler.
                loveInsurancePopup.showRechargePopup(BuyInsuranceActivity.this, loveInsurance);
            }
        });
    }

    public void checkoutOtherMobile() {
        mOtherPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // Any length other than 11, such as 10 digits mid-typing, clears the recipient and
                // disables submit. Each change that leaves exactly 11 characters starts a new
                // lookup.
                if (phone.length() != 11) {
                    if (mSubBtn.isEnabled()) {
                        mSubBtn.setEnabled(false);
                    }

                    mToName.setText("");
                    mToIDCard.setText("");
                    mToUserCode = null;
                } else {
                    getIdentityByPhone(phone);
                }
            }
        });
    }

    /**
     * The shown callback handles only onSuccess. It parses the response and fills the recipient
     * fields only when both userCode and identityNo are present.
     */
    public void getIdentityByPhone(String phone) {
        GetIdentityByPhone params = new GetIdentityByPhone();
        params.phoneNo = phone;
        getApiIndex().getIdentityByPhone(params, new Http.apiCallback() {
            @Override
            public void onSuccess(String successData) {
                GetIdentityByPhone.res res = new Gson().fromJson(successData, GetIdentityByPhone.res.class);

                // Both rejection branches show a tip and return without changing the recipient
                // fields, mToUserCode or the button.
                if (res.data.userCode == null) {
                    tipMsgDialog(QMUITipDialog.Builder.ICON_TYPE_FAIL, "本手机号未注册");
                    return;
                }

                if (res.data.identityNo == null) {
                    tipMsgDialog(QMUITipDialog.Builder.ICON_TYPE_FAIL, "本手机号未实名认证");
                    return;
                }

                mToName.setText(res.data.identityName);
                mToIDCard.setText(res.data.identityNo);
                mToUserCode = res.data.userCode;

                String name = mMyName.getText().toString().trim();

                // 按钮可用
                if (mSubBtn.isEnabled() == false && isCheckAgreement && name.length() > 0) {
                    mSubBtn.setEnabled(true);
                }
            }
        });
    }


    /**
     * The tip is dismissed after 2000 ms through mSubBtn.postDelayed, which runs the dismissal on
     * the main thread.
     */
    public void tipMsgDialog(int icon_type, String tipWord) {
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(icon_type)
                .setTipWord(tipWord)
                .create();
        mSuccessTip.show();
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
            }
        }, 2000);
    }
}
