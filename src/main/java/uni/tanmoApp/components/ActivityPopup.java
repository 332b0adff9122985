/*
 * Shows a payment popup that slides up from the bottom and submits a registration charge by
 * Alipay, WeChat Pay or account balance. showRechargePopup stores the request in a static field
 * and then builds the popup, whose content setup reads that field, so the request must be stored
 * first. Tapping a payment area records its code and marks its icon, and the submit button copies
 * that code into the request's paymentType and posts it through the JumpParam API. On success
 * WeChat builds a PayReq from the response, Alipay runs PayTask on a worker thread and reports
 * back through mHandler, and balance shows a success tip straight away.
 */
package uni.tanmoApp.components;

import android.app.Activity;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.BalanceRecharge;
import android.bignerdranch.tanmoapi.model.RegisterSubmitandroid;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import uni.tanmoApp.ActivityActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.PayResult;

public class ActivityPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Holds the most recently shown popup so tipDialogMsg can close it after a delay; each
     * showRechargePopup call replaces it, and the delayed close sets it back to null.
     */
    public static ActivityPopup sActivityPopup;
    public final static String TAG = "ActivityPopup";
    /**
     * Code that the Alipay worker thread puts in the message's what field, so mHandler can pick
     * out its result from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 微信icon区域
    View mWeichatPayPart;
    // 支付宝icon 区域
    View mAliPayPart;
    // 余额区域
    View mBalancePayPart;

    // 微信支付icon
    ImageView mWeichatPayIcon;
    // 支付宝支付icon
    ImageView mAliPayIcon;
    // 余额
    ImageView mBalanceIcon;

    Button mSubBtn;

    TextView mLoveMoneyText;

    // 当前选择的是第几个
    int currentSelectRechargeTypeIndex = 1;

    // 传过来的参数
    JumpParam mJumpParam;

    /**
     * Request shared by the popup's setup and every submit branch; it is static so
     * showRechargePopup can set it before the constructor runs initData.
     */
    private static RegisterSubmitandroid sRegisterSubmitandroid;

    // 充值的静态方法
    public static void showRechargePopup(final JumpParam jumpParam, final RegisterSubmitandroid registerSubmitandroid) {
        // Must come before construction, because the constructor calls onCreateContentView and its
        // initData reads this field.
        sRegisterSubmitandroid = registerSubmitandroid;
        sActivityPopup = new ActivityPopup(jumpParam);
        sActivityPopup.showPopupWindow();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * Private, so popups are only made through showRechargePopup, which sets the static request
     * first.
     */
    private ActivityPopup(JumpParam jumpParam) {
        super(jumpParam.getContext());
        mJumpParam = jumpParam;
        // BasePopup 3 builds the content view when it is handed over here
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        // initView must run before initData, since initData sets text and listeners on the views
        // that initView looks up.
        View view = createPopupById(R.layout.popup_activity);
        initView(view);
        initData();
        return view;
    }

    public void initView(View view) {
        mWeichatPayPart = (View) view.findViewById(R.id.weichat_pay_part);
        mAliPayPart = (View) view.findViewById(R.id.ali_pay_part);
        mBalancePayPart = (View) view.findViewById(R.id.balance_pay_part);


        mWeichatPayIcon = (ImageView) view.findViewById(R.id.weichat_pay_icon);
        mAliPayIcon = (ImageView) view.findViewById(R.id.ali_pay_icon);
        mBalanceIcon = (ImageView) view.findViewById(R.id.balance_pay_icon);

        mSubBtn = (Button) view.findViewById(R.id.sub_btn);

        mLoveMoneyText = (TextView) view.findViewById(R.id.love_money_val);
    }

    public void initData() {
        // Prefixes the amount with the yuan sign, so a rechargeMoney of 50 shows as ¥50.
        mLoveMoneyText.setText("¥" + sRegisterSubmitandroid.rechargeMoney);

        // This popup is the one listener for all three payment areas and the submit button;
        // onClick tells them apart by comparing view identity.
        mWeichatPayPart.setOnClickListener(this);
        mAliPayPart.setOnClickListener(this);
        mBalancePayPart.setOnClickListener(this);

        mSubBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each payment area sets its code, clears all three icons, then marks only its own icon,
        // so after any tap on an area just one icon shows as selected.
        if (v == mWeichatPayPart) {
            currentSelectRechargeTypeIndex = 2;
            resetPayTypeStyle();
            mWeichatPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mAliPayPart) {
            currentSelectRechargeTypeIndex = 1;
            resetPayTypeStyle();
            mAliPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mBalancePayPart) {
            currentSelectRechargeTypeIndex = 3;
            resetPayTypeStyle();
            mBalanceIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mSubBtn) {
            subRecharge();
        }
    }

    // 重置 支付方式的样式
    private void resetPayTypeStyle() {
        // Sets every icon back to the unselected image; onClick calls this before it marks the new
        // choice.
        mWeichatPayIcon.setImageResource(R.mipmap.icon_select);
        mAliPayIcon.setImageResource(R.mipmap.icon_select);
        mBalanceIcon.setImageResource(R.mipmap.icon_select);
    }


    /**
     * 1：支付宝  2：微信  3：余额
     */
    public void subRecharge() {
        // 2微信
        if (currentSelectRechargeTypeIndex == 2) {
            // The loading indicator shown here is dismissed inside onSuccess; the request goes out
            // with paymentType 2, copied from the current code.
            mJumpParam.showLoading();
            sRegisterSubmitandroid.paymentType = currentSelectRechargeTypeIndex;
            mJumpParam.getApiIndex().registerSubmitandroid(sRegisterSubmitandroid, new Http.apiCallback() {
                @Override
                public void onSuccess(String responseJson) {
                    Log.i(TAG, "---------------获取到微信预支付数据" + responseJson);
                    // Parses the server's prepay fields into BalanceRecharge.res and copies each
                    // one into a PayReq, which the WeChat API object held by ActivityActivity then
                    // sends.
                    BalanceRecharge.res resObj = new Gson().fromJson(responseJson, BalanceRecharge.res.class);
                    mJumpParam.dismissLoading();
                    PayReq request = new PayReq();
                    request.appId = resObj.data.appid;
                    request.partnerId = resObj.data.partnerid;
                    request.prepayId = resObj.data.prepayid;
                    request.packageValue = resObj.data.apackage;
                    request.nonceStr = resObj.data.noncestr;
                    request.timeStamp = resObj.data.timestamp;
                    request.sign = resObj.data.sign;
                    ActivityActivity.api.sendReq(request);
                }
            });

        } else if (currentSelectRechargeTypeIndex == 1) {
            // 1支付宝

            mJumpParam.showLoading();
            sRegisterSubmitandroid.paymentType = currentSelectRechargeTypeIndex;
            mJumpParam.getApiIndex().registerSubmitandroid(sRegisterSubmitandroid, new Http.apiCallback() {
                @Override
                public void onSuccess(String responseJson) {
                    // The Alipay order string is read from data.result, using the same response
                    // type as the WeChat branch.
                    BalanceRecharge.res resObj = new Gson().fromJson(responseJson, BalanceRecharge.res.class);
                    mJumpParam.dismissLoading();
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the
                    // result map goes back to mHandler as a Message tagged SDK_PAY_FLAG, so the
                    // tip dialog is shown on the handler's thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask((Activity) mJumpParam.getContext());
                            Map<String, String> result = alipay.payV2(resObj.data.result, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            });
        } else if (currentSelectRechargeTypeIndex == 3) {
            // 余额
            mJumpParam.showLoading();
            sRegisterSubmitandroid.paymentType = currentSelectRechargeTypeIndex;
            mJumpParam.getApiIndex().registerSubmitandroid(sRegisterSubmitandroid, new Http.apiCallback() {
                @Override
                public void onSuccess(String responseJson) {
                    // Balance payment has no third-party step, so a successful response shows as
                    // paid at once and the response body is not read.
                    mJumpParam.dismissLoading();
                    tipDialogMsg( QMUITipDialog.Builder.ICON_TYPE_SUCCESS,"支付成功");
                }
            });
        }
    }

    /**
     * 消息提示
     */
    private void tipDialogMsg(int iconType , String tipText) {
        // Dismisses the loading indicator here as well, so callers such as mHandler do not have to
        // do it before showing the tip.
        mJumpParam.dismissLoading();
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(mJumpParam.getContext())
                .setIconType(iconType)
                .setTipWord(tipText)
                .create();
        mSuccessTip.show();
        // After 2000 ms the tip closes and the current static popup, if there is one, is dismissed
        // and cleared; posting through mSubBtn runs this on the UI thread.
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
                if (sActivityPopup != null) {
                    sActivityPopup.dismiss();
                    sActivityPopup = null;
                }
            }
        }, 2000);
    }


    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the popup; it wraps the Alipay result map in a PayResult and picks the tip to show.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "--------------------支付宝调用成功");
                        tipDialogMsg( QMUITipDialog.Builder.ICON_TYPE_SUCCESS,"支付成功");
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        Log.i(TAG, "--------------------支付宝调用失败");
                        tipDialogMsg( QMUITipDialog.Builder.ICON_TYPE_FAIL,"支付失败");
                    }
                    break;
                }
            }
        };
    };
}
