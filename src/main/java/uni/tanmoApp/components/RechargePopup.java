/*
 * Shows a bottom-sheet popup where the user picks one of up to six recharge amounts and pays
 * through WeChat Pay or Alipay. showRechargePopup first fetches the amount list from the API and
 * stores it, with the caller's balance, in static fields. It then constructs the popup, whose
 * constructor builds the view and reads those statics, so they must be set before construction.
 * Clicks update the selected amount index and payment type, and the submit button sends a recharge
 * request whose returned order data goes to the matching payment SDK. Alipay results come back
 * through mHandler, which shows a tip and, after two seconds, dismisses the popup held in the
 * static rechargePopup field.
 */
package uni.tanmoApp.components;

import android.app.Activity;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.BalanceRecharge;
import android.bignerdranch.tanmoapi.model.GetMoneyParam;
import android.graphics.Color;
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import uni.tanmoApp.R;
import uni.tanmoApp.WalletActivity;
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.PayResult;

/**
 * 钱包充值包位
 */
public class RechargePopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Value put in Message.what by the Alipay thread; handleMessage only reacts to messages
     * carrying it.
     */
    private static final int SDK_PAY_FLAG = 1;
    public static final String TAG = "RechargePopup";
    /**
     * Static so showRechargePopup can set it before the constructor runs; initData reads it while
     * the content view is being built.
     */
    private static String mBalanceNum;   //余额
    /**
     * Amount entries from the API. List index i maps to tile i+1 on screen and is the value stored
     * in currentSelectRechargeIndex. Cleared in onDestroy.
     */
    private static List<GetMoneyParam.resRechargeParam> mResRechargeParam; //充值数据
    ImageView mAliPayIcon;
    View mAliPayPart;
    TextView mBalanceNumText;
    TextView mRechargeBean_1;
    TextView mRechargeBean_2;
    TextView mRechargeBean_3;
    TextView mRechargeBean_4;
    TextView mRechargeBean_5;
    TextView mRechargeBean_6;
    TextView mRechargeMoney_1;
    TextView mRechargeMoney_2;
    TextView mRechargeMoney_3;
    TextView mRechargeMoney_4;
    TextView mRechargeMoney_5;
    TextView mRechargeMoney_6;
    QMUIConstraintLayout mRechargePart_1;
    QMUIConstraintLayout mRechargePart_2;
    QMUIConstraintLayout mRechargePart_3;
    QMUIConstraintLayout mRechargePart_4;
    QMUIConstraintLayout mRechargePart_5;
    QMUIConstraintLayout mRechargePart_6;
    Button mSubBtn;
    ImageView mWeichatPayIcon;  //微信支付图标
    View mWeichatPayPart;   //微信支付包位
    /**
     * 当前选中的充值界面
     */
    int currentSelectRechargeIndex = 0;
    /**
     * Starts at 1, so submitting without touching either pay option takes the Alipay branch with
     * the first amount (index 0).
     */
    int currentSelectRechargeTypeIndex = 1;  //微信支付为 0     支付宝支付为 1
    JumpParam mJumpParam;

    /**
     * The popup currently shown, kept static so the delayed runnable in tipDialogMsg can dismiss
     * it. It is set in showRechargePopup and cleared to null after dismissal.
     */
    public static RechargePopup rechargePopup;

    /**
     * Receives the Alipay result posted from the payment thread, so the tip dialog and the
     * EventBus post run on this Handler's looper thread rather than on the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone decides between the success and failure tips;
                    // resultInfo is read but not used further here.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.i(TAG, "--------------------支付宝调用成功");

                        // On success, besides the tip, an "update_wallet_data" message is posted
                        // on the default EventBus for any subscriber that refreshes wallet
                        // figures.
                        tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "支付成功");
                        //更新钱包数据
                        EventBus
                                .getDefault()
                                .post(MessageWrap.getInstance("update_wallet_data"));

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Log.i(TAG, "--------------------支付宝调用失败");
                        // Any status other than "9000" lands here and shows the failure tip, which
                        // also leads to the delayed dismissal of the popup.
                        tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_FAIL, "支付失败");
                    }
                    break;
                }
            }
        }

    };

    /**
     * Private, so instances come only from showRechargePopup, after the static amount list and
     * balance are filled in.
     */
    private RechargePopup(JumpParam jumpParam) {
        super(jumpParam.getContext());
        mJumpParam = jumpParam;
        // BasePopup 3 builds the content view when it is handed over here
        setContentView(onCreateContentView());
    }


    /**
     * 显示充值弹窗位
     *
     * @param jumpParam  跳转数据
     * @param balanceStr 当前余额
     */
    public static void showRechargePopup(final JumpParam jumpParam, final String balanceStr) {
        // The loading indicator stays visible until the amount list arrives; if the request never
        // reaches onSuccess, this code does not dismiss it and the popup is not shown.
        jumpParam.showLoading();
        GetMoneyParam moneyParam = new GetMoneyParam();
        jumpParam
                .getApiIndex()
                .getMoneyParam(moneyParam, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String body) {
                        // Parsing happens before dismissLoading, so a body that Gson cannot map
                        // would throw before the loading indicator is removed.
                        GetMoneyParam.res moneyRes = new Gson().fromJson(body, GetMoneyParam.res.class);
                        jumpParam.dismissLoading();
                        // Both statics are written before the new RechargePopup below, because the
                        // constructor's onCreateContentView calls initData, which reads them.
                        mBalanceNum = balanceStr;
                        mResRechargeParam = moneyRes.data.rechargeparamList;
                        // Each call creates a fresh popup and overwrites the static reference, so
                        // a previous instance is no longer reachable through it.
                        rechargePopup = new RechargePopup(jumpParam);
                        rechargePopup.showPopupWindow();
                    }
                });
    }


    /**
     * Inflates the layout, binds the views, fills the texts, then registers this class as click
     * listener for the six amount tiles, the two payment rows and the submit button. All nine
     * clicks are routed through onClick.
     */
    public View onCreateContentView() {
        View mContentView = createPopupById(R.layout.popup_wallet_recharge);
        initView(mContentView);
        initData();
        this.mRechargePart_1.setOnClickListener(this);
        this.mRechargePart_2.setOnClickListener(this);
        this.mRechargePart_3.setOnClickListener(this);
        this.mRechargePart_4.setOnClickListener(this);
        this.mRechargePart_5.setOnClickListener(this);
        this.mRechargePart_6.setOnClickListener(this);
        this.mWeichatPayPart.setOnClickListener(this);
        this.mAliPayPart.setOnClickListener(this);
        this.mSubBtn.setOnClickListener(this);
        return mContentView;
    }

    /**
     * Looks up every view by id; the casts assume the layout declares these ids with matching
     * widget types.
     */
    private void initView(View mContentView) {
        this.mBalanceNumText = (TextView) mContentView.findViewById(R.id.balance_num);

        this.mRechargePart_1 = (QMUIConstraintLayout) mContentView.findViewById(R.id.recharge_part_1);
        this.mRechargeMoney_1 = (TextView) mContentView.findViewById(R.id.recharge_money_1);
        this.mRechargeBean_1 = (TextView) mContentView.findViewById(R.id.recharge_bean_1);

        this.mRechargePart_2 = (QMUIConstraintLayout) mContentView.findViewById(R.id.recharge_part_2);
        this.mRechargeMoney_2 = (TextView) mContentView.findViewById(R.id.recharge_money_2);
        this.mRechargeBean_2 = (TextView) mContentView.findViewById(R.id.recharge_bean_2);

        this.mRechargePart_3 = (QMUIConstraintLayout) mContentView.findViewById(R.id.recharge_part_3);
        this.mRechargeMoney_3 = (TextView) mContentView.findViewById(R.id.recharge_money_3);
        this.mRechargeBean_3 = (TextView) mContentView.findViewById(R.id.recharge_bean_3);

        this.mRechargePart_4 = (QMUIConstraintLayout) mContentView.findViewById(R.id.recharge_part_4);
        this.mRechargeMoney_4 = (TextView) mContentView.findViewById(R.id.recharge_money_4);
        this.mRechargeBean_4 = (TextView) mContentView.findViewById(R.id.recharge_bean_4);

        this.mRechargePart_5 = (QMUIConstraintLayout) mContentView.findViewById(R.id.recharge_part_5);
        this.mRechargeMoney_5 = (TextView) mContentView.findViewById(R.id.recharge_money_5);
        this.mRechargeBean_5 = (TextView) mContentView.findViewById(R.id.recharge_bean_5);

        this.mRechargePart_6 = (QMUIConstraintLayout) mContentView.findViewById(R.id.recharge_part_6);
        this.mRechargeMoney_6 = (TextView) mContentView.findViewById(R.id.recharge_money_6);
        this.mRechargeBean_6 = (TextView) mContentView.findViewById(R.id.recharge_bean_6);

        this.mWeichatPayPart = mContentView.findViewById(R.id.weichat_pay_part);
        this.mAliPayPart = mContentView.findViewById(R.id.ali_pay_part);
        this.mWeichatPayIcon = (ImageView) mContentView.findViewById(R.id.weichat_pay_icon);
        this.mAliPayIcon = (ImageView) mContentView.findViewById(R.id.ali_pay_icon);

        this.mSubBtn = (Button) mContentView.findViewById(R.id.sub_btn);

    }

    /**
     * Writes the balance line, then for each API entry writes the price and the bean count shown
     * in its tile.
     */
    private void initData() {
        this.mBalanceNumText.setText("余额：" + mBalanceNum +"桃心" );
        // Only as many tiles as there are entries get text; entries past the sixth match no case
        // and are skipped.
        for (int i = 0; i < mResRechargeParam.size(); i++) {
            GetMoneyParam.resRechargeParam param = mResRechargeParam.get(i);
            switch (i) {
                case 0:
                    this.mRechargeMoney_1.setText("\u00A5" + param.paramValue);
                    // The bean count is ten times the price as a double, so a paramValue of "6"
                    // shows "¥6" and "60.0桃心". A value that is not numeric throws
                    // NumberFormatException.
                    this.mRechargeBean_1.setText(Double.parseDouble(param.paramValue) * 10 + "桃心");
                    break;
                case 1:
                    this.mRechargeMoney_2.setText("\u00A5" + param.paramValue);
                    this.mRechargeBean_2.setText(Double.parseDouble(param.paramValue) * 10 + "桃心");
                    break;
                case 2:
                    this.mRechargeMoney_3.setText("\u00A5" + param.paramValue);
                    this.mRechargeBean_3.setText(Double.parseDouble(param.paramValue) * 10 + "桃心");
                    break;
                case 3:
                    this.mRechargeMoney_4.setText("\u00A5" + param.paramValue);
                    this.mRechargeBean_4.setText(Double.parseDouble(param.paramValue) * 10 + "桃心");
                    break;
                case 4:
                    this.mRechargeMoney_5.setText("\u00A5" + param.paramValue);
                    this.mRechargeBean_5.setText(Double.parseDouble(param.paramValue) * 10 + "桃心");
                    break;
                case 5:
                    this.mRechargeMoney_6.setText("\u00A5" + param.paramValue);
                    this.mRechargeBean_6.setText(Double.parseDouble(param.paramValue) * 10 + "桃心");
                    break;
            }
        }

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the popup in from the bottom when it is shown.
        return AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the popup back out to the bottom when it is dismissed.
        return AnimationHelper.
                asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public void onClick(View view) {
        // Each tile branch first resets all six tiles, then highlights only the clicked one. So
        // after any tile click exactly one tile looks selected, and its zero-based index is
        // stored.
        if (view == this.mRechargePart_1) {
            resetRechargeStyle();
            this.mRechargePart_1.setBackgroundResource(R.drawable.wallet_recharge_selectd_background);
            // Alpha 00 makes the border fully transparent over the selected background drawable.
            this.mRechargePart_1.setBorderColor(Color.parseColor("#00DCDCDC"));
            this.mRechargeMoney_1.setTextColor(Color.parseColor("#FFFFFF"));
            this.mRechargeBean_1.setTextColor(Color.parseColor("#FFFFFF"));
            currentSelectRechargeIndex = 0;
        } else if (view == this.mRechargePart_2) {
            resetRechargeStyle();
            this.mRechargePart_2.setBackgroundResource(R.drawable.wallet_recharge_selectd_background);
            this.mRechargePart_2.setBorderColor(Color.parseColor("#00DCDCDC"));
            this.mRechargeMoney_2.setTextColor(Color.parseColor("#FFFFFF"));
            this.mRechargeBean_2.setTextColor(Color.parseColor("#FFFFFF"));
            currentSelectRechargeIndex = 1;
        } else if (view == this.mRechargePart_3) {
            resetRechargeStyle();
            this.mRechargePart_3.setBackgroundResource(R.drawable.wallet_recharge_selectd_background);
            this.mRechargePart_3.setBorderColor(Color.parseColor("#00DCDCDC"));
            this.mRechargeMoney_3.setTextColor(Color.parseColor("#FFFFFF"));
            this.mRechargeBean_3.setTextColor(Color.parseColor("#FFFFFF"));
            currentSelectRechargeIndex = 2;
        } else if (view == this.mRechargePart_4) {
            resetRechargeStyle();
            this.mRechargePart_4.setBackgroundResource(R.drawable.wallet_recharge_selectd_background);
            this.mRechargePart_4.setBorderColor(Color.parseColor("#00DCDCDC"));
            this.mRechargeMoney_4.setTextColor(Color.parseColor("#FFFFFF"));
            this.mRechargeBean_4.setTextColor(Color.parseColor("#FFFFFF"));
            currentSelectRechargeIndex = 3;
        } else if (view == this.mRechargePart_5) {
            resetRechargeStyle();
            this.mRechargePart_5.setBackgroundResource(R.drawable.wallet_recharge_selectd_background);
            this.mRechargePart_5.setBorderColor(Color.parseColor("#00DCDCDC"));
            this.mRechargeMoney_5.setTextColor(Color.parseColor("#FFFFFF"));
            this.mRechargeBean_5.setTextColor(Color.parseColor("#FFFFFF"));
            currentSelectRechargeIndex = 4;
        } else if (view == this.mRechargePart_6) {
            resetRechargeStyle();
            this.mRechargePart_6.setBackgroundResource(R.drawable.wallet_recharge_selectd_background);
            this.mRechargePart_6.setBorderColor(Color.parseColor("#00DCDCDC"));
            this.mRechargeMoney_6.setTextColor(Color.parseColor("#FFFFFF"));
            this.mRechargeBean_6.setTextColor(Color.parseColor("#FFFFFF"));
            currentSelectRechargeIndex = 5;
        } else if (view == this.mWeichatPayPart) {
            // The type index is set before the icons are reset; resetPayTypeStyle clears both
            // icons, then only the chosen one gets the selected image.
            currentSelectRechargeTypeIndex = 0;
            resetPayTypeStyle();
            this.mWeichatPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (view == this.mAliPayPart) {
            currentSelectRechargeTypeIndex = 1;
            resetPayTypeStyle();
            this.mAliPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (view == this.mSubBtn) {
            // Submits with whatever index and type are current; no tile click is needed first,
            // because the index defaults to 0.
            subRecharge();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static amount list is dropped with the popup, and the next showRechargePopup call
        // fetches a fresh one. mBalanceNum is not cleared here.
        mResRechargeParam = null;
    }

    /**
     * 重置充值样式
     */
    private void resetRechargeStyle() {
        // Restores the unselected look on all six tiles: no background and an opaque light grey
        // border, then red price text and grey bean text.
        this.mRechargePart_1.setBackground(null);
        this.mRechargePart_1.setBorderColor(Color.parseColor("#FFDCDCDC"));
        this.mRechargePart_2.setBackground(null);
        this.mRechargePart_2.setBorderColor(Color.parseColor("#FFDCDCDC"));
        this.mRechargePart_3.setBackground(null);
        this.mRechargePart_3.setBorderColor(Color.parseColor("#FFDCDCDC"));
        this.mRechargePart_4.setBackground(null);
        this.mRechargePart_4.setBorderColor(Color.parseColor("#FFDCDCDC"));
        this.mRechargePart_5.setBackground(null);
        this.mRechargePart_5.setBorderColor(Color.parseColor("#FFDCDCDC"));
        this.mRechargePart_6.setBackground(null);
        this.mRechargePart_6.setBorderColor(Color.parseColor("#FFDCDCDC"));
        int align1 = Color.parseColor("#ffe64d4d");
        this.mRechargeMoney_1.setTextColor(align1);
        this.mRechargeMoney_2.setTextColor(align1);
        this.mRechargeMoney_3.setTextColor(align1);
        this.mRechargeMoney_4.setTextColor(align1);
        this.mRechargeMoney_5.setTextColor(align1);
        this.mRechargeMoney_6.setTextColor(align1);
        int align2 = Color.parseColor("#ff999999");
        this.mRechargeBean_1.setTextColor(align2);
        this.mRechargeBean_2.setTextColor(align2);
        this.mRechargeBean_3.setTextColor(align2);
        this.mRechargeBean_4.setTextColor(align2);
        this.mRechargeBean_5.setTextColor(align2);
        this.mRechargeBean_6.setTextColor(align2);
    }

    /**
     * 重置支付选中样式
     */
    private void resetPayTypeStyle() {
        // Both icons return to the unselected image; the caller then marks one of them.
        this.mWeichatPayIcon.setImageResource(R.mipmap.icon_select);
        this.mAliPayIcon.setImageResource(R.mipmap.icon_select);
    }

    /**
     * 提交充值
     */
    public void subRecharge() {
        // Both branches build the same request except for paymentType ("2" here, "1" for Alipay).
        // rechargeMoney is parsed from the selected entry's paramValue, so index 2 with value "30"
        // sends 30.0.
        if (currentSelectRechargeTypeIndex == 0) {
            mJumpParam.showLoading();
            BalanceRecharge balanceRecharge = new BalanceRecharge();
            // Throws if the selected index is past the end of the list, for example after a click
            // on tile 5 when only four entries were returned.
            balanceRecharge.rechargeMoney = Double.parseDouble(mResRechargeParam.get(currentSelectRechargeIndex).paramValue);
            balanceRecharge.paymentType = "2";
            balanceRecharge.privilegeType = "3";
            balanceRecharge.rechargeType = "1";
            mJumpParam
                    .getApiIndex()
                    .balanceRecharge(balanceRecharge, new Http.apiCallback() {
                        @Override
                        public void onSuccess(String body) {
                            Log.i(TAG, "---------------获取到微信预支付数据" + body);
                            BalanceRecharge.res resObj = new Gson().fromJson(body, BalanceRecharge.res.class);
                            mJumpParam.dismissLoading();
                            // Copies the prepay fields from the response into a WeChat Pay
                            // request; apackage goes to packageValue.
                            final PayReq req = new PayReq();
                            req.appId = resObj.data.appid;
                            req.partnerId = resObj.data.partnerid;
                            req.prepayId = resObj.data.prepayid;
                            req.packageValue = resObj.data.apackage;
                            req.nonceStr = resObj.data.noncestr;
                            req.timeStamp = resObj.data.timestamp;
                            req.sign = resObj.data.sign;
                            // Hands the request to the shared api object on WalletActivity. This
                            // branch shows no tip and does not dismiss the popup, since no result
                            // is handled in this class.
                            WalletActivity.api.sendReq(req);

                        }
                    });
        } else if (currentSelectRechargeTypeIndex == 1) {
            mJumpParam.showLoading();
            BalanceRecharge balanceRecharge = new BalanceRecharge();
            balanceRecharge.rechargeMoney = Double.parseDouble(mResRechargeParam.get(currentSelectRechargeIndex).paramValue);
            balanceRecharge.paymentType = "1";
            balanceRecharge.privilegeType = "3";
            balanceRecharge.rechargeType = "1";
            mJumpParam
                    .getApiIndex()
                    .balanceRecharge(balanceRecharge, new Http.apiCallback() {
                        @Override
                        public void onSuccess(String body) {
                            /**
                             * 1.拿到http请求返回的订单信息（）按照支付宝支付需要传入订单请查阅支付宝接口。
                             */
                            final BalanceRecharge.res resObj = new Gson().fromJson(body, BalanceRecharge.res.class);
                            // Loading is hidden once the order data is parsed, before the Alipay
                            // call starts.
                            mJumpParam.dismissLoading();
                            /**
                             * 2.唤起支付宝。
                             */
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask needs an Activity, so the context held by mJumpParam
                                    // must be one or this cast fails.
                                    PayTask alipay = new PayTask((Activity) mJumpParam.getContext());
                                    /**
                                     * 3.执行支付，得到支付结果。
                                     */
                                    Map<String, String> result = alipay.payV2(resObj.data.result, true);
                                    // payV2 blocks until the user finishes, so it runs on the new
                                    // thread below, and its result map is passed back as msg.obj
                                    // together with SDK_PAY_FLAG.
                                    Message msg = new Message();
                                    msg.what = RechargePopup.SDK_PAY_FLAG;
                                    msg.obj = result;
                                    /**
                                     * 4.将支付结果返回给handler。
                                     * @see mHandler
                                     */
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // Starts the worker thread, so onSuccess returns at once.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    });
        }
    }


    private void tipDialogMsg(int tipType, String msgStr) {
        // Called from handleMessage on both outcomes. It hides any loading indicator before
        // showing the icon tip built from tipType and msgStr.
        mJumpParam.dismissLoading();
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(mJumpParam.getContext())
                .setIconType(tipType)
                .setTipWord(msgStr)
                .create();
        mSuccessTip.show();
        // postDelayed on a view of the popup runs the runnable on the UI thread after 2000 ms,
        // closing the tip and then the popup itself.
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
                // The null check covers the case where the static reference was already cleared.
                // After dismissal the reference is set to null, so the finished popup is not kept.
                if (rechargePopup != null) {
                    rechargePopup.dismiss();
                }
                rechargePopup = null;
            }
        }, 2000);
    }

}
