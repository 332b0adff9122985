/*
 * Shows the user's wallet: the balance in yuan and in the equivalent 桃心 units, buttons for
 * withdrawal and recharge, and four tabbed record lists whose month is chosen with a spinner. The
 * balance string arrives as an intent extra, which jumpActivity fetches before opening the screen,
 * and initData formats it into both displays. Tabs, pager and spinner share the static
 * currentIndex and the static fragment references, so a tab or month change is routed to whichever
 * list is showing. An "update_wallet_data" EventBus message refetches the balance and redraws it.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetBalance;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.components.RechargePopup;
import uni.tanmoApp.fragment.WalletFragment;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.QMUIFragmentPagerAdapter;

public class WalletActivity extends BaseActivity {

    public static final String TAG = "WalletActivity";
    public static final String BALANCE_NUM = "balance_num";
    public static final String PAY_RESULT = "pay_result";
    private static final int SDK_PAY_FLAG = 1;

    QMUITabSegment mTabSegment;
    View mBackIcon;
    QMUIViewPager mPager;
    String balanceNum;
    TextView mBalanceView;
    TextView mBalanceBeanNum;
    /**
     * Static so that it outlives the view it holds; onDestroy clears it only when it still points
     * at this instance's own view.
     */
    public static TextView mTotalAmount;
    Spinner mSelectMonth;
    QMUIRoundButton mWithdrawalBtn;
    QMUIRoundButton mRechargeBtn;
    LinearLayout mPagerParent;
    /**
     * Index (0 to 3) of the selected tab, used by getCurrentFragment and as the index into
     * mPreSelectMonth.
     */
    public static int currentIndex;
    /**
     * Filled in when the pager adapter creates each page, so each stays null until its page has
     * been built.
     */
    static WalletFragment incomeFragment;
    static WalletFragment consumptioneFragment;
    static WalletFragment rechargeFragment;
    static WalletFragment withdrawalFragment;
    /**
     * Last spinner position chosen on each tab, indexed by currentIndex, so a month query is only
     * sent when the position changes.
     */
    private int[] mPreSelectMonth = {0,0,0,0};
    private View mWalletAgreement;

    /**
     * Fetches the balance first and opens the wallet only from the success callback, passing the
     * response's data string as BALANCE_NUM; the loading indicator is dismissed in that same
     * callback.
     */
    public static void jumpActivity(final JumpParam packageContext) {
        packageContext.showLoading();
        GetBalance balance = new GetBalance();
        packageContext.getApiIndex().getBalance(balance,
                new Http.apiCallback() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        GetBalance.res baseRes = new Gson().fromJson(jsonStr, GetBalance.res.class);
                        Intent it = new Intent(packageContext.getContext(), WalletActivity.class);
                        it.putExtra(WalletActivity.BALANCE_NUM, baseRes.data);
                        packageContext.dismissLoading();
                        packageContext.startActivity(it);
                    }
                });
    }

    /**
     * Refetches the balance and reruns initData, so the text and both button listeners are set
     * again with the new values.
     */
    private void loadData() {
        // 设置余额
        GetBalance balance = new GetBalance();
        getApiIndex().getBalance(balance,
                new Http.apiCallback() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        GetBalance.res baseRes = new Gson().fromJson(jsonStr, GetBalance.res.class);
                        balanceNum = baseRes.data;
                        initData();
                    }
                });
    }


    private void initView() {
        mBackIcon = findViewById(R.id.back_icon);
        mTabSegment = findViewById(R.id.tabSegment);
        mPagerParent = findViewById(R.id.pager_parent);
        mPager = findViewById(R.id.pager);
        mSelectMonth = findViewById(R.id.select_month);
        mWithdrawalBtn = findViewById(R.id.withdrawal_btn);
        mBalanceView =findViewById(R.id.balance_num);
        mBalanceBeanNum = findViewById(R.id.balance_bean_num);
        mTotalAmount = findViewById(R.id.total_amount);
        mRechargeBtn = findViewById(R.id.recharge_btn);
        mWalletAgreement = findViewById(R.id.wallet_agreement);
    }

    /**
     * Formats the balance to two decimals and builds the 桃心 figure, which is ten times the yuan
     * amount. For "12.5": tempVal "12.50" gives "12500", the integer part "125" and the last two
     * digits "00", so the result is "125.00".
     */
    private void initData() {
        String tempVal = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
                .format(Double.parseDouble(balanceNum));
        int dotIndex = tempVal.indexOf(".");
        // The two decimal digits are joined to the integer digits and a zero is appended, which
        // multiplies by ten as a digit string; dropping the last two characters leaves the integer
        // part.
        String tempBalanceBean = tempVal.substring(0, dotIndex) +
                tempVal.substring(dotIndex + 1) + "0";
        tempBalanceBean = tempBalanceBean.substring(0, tempBalanceBean.length() - 2);
        int tempIndex = tempBalanceBean.indexOf("0");
        // Removes the lone leading zero left by amounts under one yuan. For "0.50", "0500" trims
        // to "05", which becomes "5", giving "5.00". For "0.05", "00" becomes "0", giving "0.50".
        if (tempBalanceBean.length() == 2 && tempIndex == 0) {
            tempBalanceBean = tempBalanceBean.substring(1,2);
        }
        // The fraction is the last two characters of the same digit string, so it is always
        // exactly two digits.
        String beanBalance = tempBalanceBean + "." +
                (tempVal.substring(0, dotIndex) + tempVal.substring(dotIndex + 1) + "0").substring(
                        (tempVal.substring(0, dotIndex) + tempVal.substring(dotIndex + 1) + "0").length() - 2);
        String balance = tempVal;
        mBalanceView.setText("\u00A5"+balance);
        mBalanceBeanNum.setText("（" + beanBalance + "桃心）");

        mWithdrawalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the formatted yuan string, which WalletWithdrawal uses as the upper limit
                // for the amount.
                WalletWithdrawal.jumpActivity(WalletActivity.this, balance);
            }
        });

        mRechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargePopup.showRechargePopup(WalletActivity.this, beanBalance);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // initData runs straight away on this value; no network call is made on creation.
        balanceNum = getIntent().getStringExtra(BALANCE_NUM);
        initView();
        initData();
        mWalletAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.putExtra("url", "http://app-server.example:9999/heart.html");
                it.setClass(WalletActivity.this, WebViewActivity.class);
                startActivity(it);
            }
        });
        // 按父布局测得的高度重新添加ViewPager
        mPagerParent.post(new Runnable() {
            @Override
            public void run() {
                // The parent has been measured only after layout has run, which is why this is
                // posted rather than done inline.
                int pagerHeight = mPagerParent.getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pagerHeight);
                mPagerParent.removeView(mPager);
                mPagerParent.addView(mPager, layoutParams);
            }
        });
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts on the first tab, matching the pager's initial page.
        currentIndex = 0;
        initTabAndPager();
        // Set before the listener is attached, so this initial selection sends no query.
        mSelectMonth.setSelection(0,true);
        mSelectMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WalletFragment walletFragment = getCurrentFragment();
                if (mPreSelectMonth[currentIndex] != position) {
                    // Months are numbered from one, so spinner position 2 sends "3".
                    walletFragment.changeNewQueryTime((position + 1) + "");
                }
                mPreSelectMonth[currentIndex] = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Registered last and unregistered in onDestroy, so update messages arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        if (messageEvent.message.equals("update_wallet_data")) {
            loadData();
        }
    }

    private void initTabAndPager() {
        QMUIFragmentPagerAdapter qmuiFragmentPagerAdapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                // Each tab's fragment is created with its own code string: "3", "2", "1" and "7"
                // for tabs 0 to 3.
                switch (position) {
                    case 0:
                        incomeFragment = WalletFragment.newInstanceFragment(WalletActivity.this,"3");
                        return incomeFragment;
                    case 1:
                        consumptioneFragment = WalletFragment.newInstanceFragment(WalletActivity.this, "2");
                        return consumptioneFragment;
                    case 2:
                        rechargeFragment = WalletFragment.newInstanceFragment(WalletActivity.this, "1");
                        return rechargeFragment;
                    case 3:
                        withdrawalFragment = WalletFragment.newInstanceFragment(WalletActivity.this, "7");
                        return withdrawalFragment;
                }
                withdrawalFragment = WalletFragment.newInstanceFragment(WalletActivity.this, "7");
                return withdrawalFragment;
            }

            @Override
            public int getCount() {
                return 4;
            }
        };
        mPager.setAdapter(qmuiFragmentPagerAdapter);
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 14), QMUIDisplayHelper.sp2px(this, 18))
                .setNormalColor(Color.parseColor("#B7B7B7"))
                .setSelectColor(Color.parseColor("#333333"));
        mTabSegment.addTab(builder.setText("收入").build(this));
        mTabSegment.addTab(builder.setText("消费").build(this));
        mTabSegment.addTab(builder.setText("充值记录").build(this));
        mTabSegment.addTab(builder.setText("提现记录").build(this));
        mTabSegment.setMode(0);
        mTabSegment.setupWithViewPager(mPager, false);
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Updated before getCurrentFragment is called, because that method reads it.
                currentIndex = index;
                WalletFragment currentFragment = getCurrentFragment();
                // The fragment for this index may not have been created by the adapter yet.
                if (currentFragment == null) {
                    return;
                }
                String tempTotalAmount = "";
                switch (index) {
                    case 0:
                        tempTotalAmount = "总收入 " + "\u00A5";
                        break;
                    case 1:
                        tempTotalAmount = "总支出 " + "\u00A5";
                        break;
                    case 2:
                    case 3:
                        tempTotalAmount = "总金额 " + "\u00A5";
                        break;
                }
                mTotalAmount.setText(tempTotalAmount + currentFragment.amount);
                // Syncs the spinner to the month stored in the fragment; queryTime holds a
                // one-based month, so it maps back to a zero-based position.
                mSelectMonth.setSelection(Integer.parseInt(currentFragment.queryTime) - 1);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {
                mTabSegment.clearSignCountView(index);
            }
        });
    }

    /**
     * Returns the cached fragment for currentIndex, or null for an index outside 0 to 3 or a page
     * that is not yet created.
     */
    public static WalletFragment getCurrentFragment() {
        switch (currentIndex) {
            case 0:
                return incomeFragment;
            case 1:
                return consumptioneFragment;
            case 2:
                return rechargeFragment;
            case 3:
                return withdrawalFragment;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Another wallet instance may have replaced the statics with its own views and fragments;
        // clearing them only when they still refer to this instance's view leaves the newer
        // instance's references in place.
        if (mTotalAmount == findViewById(R.id.total_amount)) {
            mTotalAmount = null;
            incomeFragment = null;
            consumptioneFragment = null;
            rechargeFragment = null;
            withdrawalFragment = null;
        }
    }

}
