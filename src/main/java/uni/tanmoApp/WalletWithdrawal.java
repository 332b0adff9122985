/*
 * Collects a withdrawal request (name, account and amount) and submits it, capped at the balance
 * passed in from the wallet. The submit button starts disabled, and three text watchers enable it
 * only while the name is longer than one character, the account longer than six characters and the
 * amount at least 100. The amount watcher also cleans the typed number before that check. On a
 * successful submit, a success tip is shown, an "update_wallet_data" event tells the wallet to
 * reload, and the screen closes after two seconds.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.CashInfoRecord;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import uni.tanmoApp.components.BaseButton;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class WalletWithdrawal extends BaseActivity {

    public static final String TAG = "WalletWithdrawal";
    public static final String MAX_BALANCE_NUM = "max_balance_num";
    public static final int SDK_AUTH_FLAG = 1;

    View mBackIcon;
    BaseButton mSubButton;
    EditText mNameEdit;
    EditText mAlipayEdit;
    EditText mMoneyEdit;
    View mResetMoneyBtn;
    String mMaxBalanceStr;


    /**
     * A null or empty balance is replaced with "0", so the max-balance extra always holds a
     * parseable number when it comes from here.
     */
    public static void jumpActivity(final JumpParam packageContext, String maxBalanceNum) {
        Intent it = new Intent(packageContext.getContext(), WalletWithdrawal.class);
        it.putExtra(WalletWithdrawal.MAX_BALANCE_NUM, maxBalanceNum == null || maxBalanceNum.length() < 1 ? "0" : maxBalanceNum);
        packageContext.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdrawal);
        mBackIcon = findViewById(R.id.back_icon);
        mSubButton = findViewById(R.id.sub_btn);
        mNameEdit = findViewById(R.id.name_text);
        mAlipayEdit = findViewById(R.id.alipay_edit);
        mMoneyEdit = findViewById(R.id.money_edit);
        mResetMoneyBtn = findViewById(R.id.reset_money_btn);
        // Stays disabled until a watcher finds all three fields valid.
        mSubButton.setEnabled(false);
        String maxBalance = getIntent().getStringExtra(MAX_BALANCE_NUM);
        mMaxBalanceStr = maxBalance;
        // Prefills the full balance; the watchers are added later, so this text does not run the
        // enable check.
        mMoneyEdit.setText(maxBalance);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mNameEdit.getText().toString().trim();
                String alipay = mAlipayEdit.getText().toString().trim();
                String money = mMoneyEdit.getText().toString().trim();
                // An empty amount counts as zero.
                double i = Double.parseDouble(money == null || money.length() < 1 ? "0" : money);
                // Only the upper limit is checked here; the 100 minimum is enforced by the button
                // staying disabled.
                if (i > Double.parseDouble(mMaxBalanceStr)) {
                    tipNameAuthFailMsg("金额不能大于余额");
                    return;
                }
                // 提交提现信息
                showLoading();
                CashInfoRecord cashInfoRecord = new CashInfoRecord();
                cashInfoRecord.cashAlipayCard = alipay;
                cashInfoRecord.cashMoney = i;
                cashInfoRecord.cashName = name;
                getApiIndex().cashInfoRecord(cashInfoRecord,
                        new Http.apiCallback() {
                            @Override
                            public void onSuccess(String jsonStr) {
                                tipSuccessMsg();
                                // WalletActivity listens for this message and refetches the
                                // balance.
                                EventBus.getDefault().post(MessageWrap.getInstance("update_wallet_data"));
                            }
                        });
            }
        });
        mResetMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMoneyEdit.setText("");
            }
        });
        // Each watcher applies the same rule, reading its own field from the editable and the
        // other two from their views, so typing in any field re-evaluates the button.
        checkoutNamePass();
        checkoutAlipayPass();
        checkoutMoneyPass();
    }

    private void checkoutNamePass() {
        mNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString().trim();
                String alipay = mAlipayEdit.getText().toString().trim();
                String money = mMoneyEdit.getText().toString().trim();
                double i = Double.parseDouble(money == null || money.length() < 1 ? "0" : money);
                // Example: name "ab", a seven-character account and amount "100" enable the
                // button, while an amount of "99.99" or a one-character name disables it.
                if (name.length() > 1 && alipay.length() > 6 && i >= 100) {
                    if (!mSubButton.isEnabled()) {
                        mSubButton.setEnabled(true);
                    }
                } else {
                    if (mSubButton.isEnabled()) {
                        mSubButton.setEnabled(false);
                    }
                }
            }
        });
    }

    private void checkoutAlipayPass() {
        mAlipayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = mNameEdit.getText().toString().trim();
                String alipay = editable.toString().trim();
                String money = mMoneyEdit.getText().toString().trim();
                double i = Double.parseDouble(money == null || money.length() < 1 ? "0" : money);
                if (name.length() > 1 && alipay.length() > 6 && i >= 100) {
                    if (!mSubButton.isEnabled()) {
                        mSubButton.setEnabled(true);
                    }
                } else {
                    if (mSubButton.isEnabled()) {
                        mSubButton.setEnabled(false);
                    }
                }
            }
        });
    }

    private void checkoutMoneyPass() {
        mMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 判断小数点是否超过两位
                if (charSequence.toString().contains(".")) {
                    // Counts the digits after the dot and, when there are more than two, truncates
                    // to two: "12.345" becomes "12.34".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        // setText runs this watcher again with the corrected text, and the cursor
                        // is then moved to the end.
                        mMoneyEdit.setText(charSequence);
                        mMoneyEdit.setSelection(charSequence.length());
                    }
                }

                // 如果首位是"."则前缀补零
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    mMoneyEdit.setText(charSequence);
                    mMoneyEdit.setSelection(2);
                }

                // 如果首位是"0"则前缀不能有"0"
                if (charSequence.toString().startsWith("0") &&
                        charSequence.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot; "05" is cut back to "0".
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        mMoneyEdit.setText(charSequence.subSequence(0, 1));
                        mMoneyEdit.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = mNameEdit.getText().toString().trim();
                String alipay = mAlipayEdit.getText().toString().trim();
                String money = mMoneyEdit.getText().toString().trim();
                double i = Double.parseDouble(money == null || money.length() < 1 ? "0" : money);
                if (name.length() > 1 && alipay.length() > 6 && i >= 100) {
                    if (!mSubButton.isEnabled()) {
                        mSubButton.setEnabled(true);
                    }
                } else {
                    if (mSubButton.isEnabled()) {
                        mSubButton.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Closes the loading indicator shown at submit, then keeps the success tip up for 2000 ms
     * before closing the screen.
     */
    private void tipSuccessMsg() {
        dismissLoading();
        QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("提交成功\n提现由人工审核，当月提交，次月1-3个工作日到账")
                .create();
        mSuccessTip.show();
        mSubButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
                finish();
            }
        }, 2000);
    }

    private void tipNameAuthFailMsg(String tipMsg) {
        QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tipMsg)
                .create();
        mSuccessTip.show();
        // The failure tip disappears after 2000 ms but, unlike the success path, leaves the form
        // open for correction.
        mSubButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
            }
        }, 2000);
    }

}
