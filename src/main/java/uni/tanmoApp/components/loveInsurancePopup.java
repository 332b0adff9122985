/*
 * Shows a bottom popup for paying a server-set amount by one of three methods, then reports the
 * outcome. showRechargePopup fetches the amount and stores it in the static mLoveMoneyVal. It then
 * builds the popup, whose constructor inflates the layout, binds the views and displays that
 * amount, so the value must be stored first. Taps on the payment rows set
 * currentSelectRechargeTypeIndex, and the submit button calls subRecharge, which posts
 * saveLoveInsurance with that type and amount. The reply is used to fill a PayReq, passed to
 * PayTask on a worker thread that returns through mHandler, or treated as paid at once;
 * tipDialogMsg shows the result and closes the popup held in sLoveInsurancePopup.
 */
package uni.tanmoApp.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.BalanceRecharge;
import android.bignerdranch.tanmoapi.model.GetMoneyParam;
import android.bignerdranch.tanmoapi.model.SaveLoveInsurance;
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

import uni.tanmoApp.R;
import uni.tanmoApp.WalletActivity;
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.PayResult;

public class loveInsurancePopup extends BasePopupWindow implements View.OnClickListener{
    public static final String TAG = "RechargePopup";
    /**
     * Holds the instance built by showRechargePopup; the delayed runnable in tipDialogMsg
     * dismisses it and sets the field back to null.
     */
    public static loveInsurancePopup sLoveInsurancePopup;
    View mWeichatPayPart;
    View mAliPayPart;
    View mBalancePayPart;
    ImageView mWeichatPayIcon;
    ImageView mAliPayIcon;
    ImageView mBalanceIcon;
    Button mSubBtn;
    TextView mLoveMoneyText;
    /**
     * Holds the chosen payment method: 1 is Alipay and the starting value, 2 is WeChat, 3 is
     * balance. subRecharge branches on it and also sends it as paymentType text, so choosing
     * WeChat sends "2".
     */
    int currentSelectRechargeTypeIndex = 1;
    JumpParam mJumpParam;
    SaveLoveInsurance mSaveLoveInsurance;
    /**
     * Holds the amount text from the server, written by showRechargePopup before each popup is
     * built. initData displays it and subRecharge parses it to a double, so "99" shows as ¥99 and
     * is sent as 99.0.
     */
    private static String mLoveMoneyVal;

    /**
     * Marks a Message as carrying a PayTask result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what code are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("RechargePopup","--------------------支付宝调用成功");
                        // Both outcomes go through tipDialogMsg, which also closes the popup once
                        // its delay ends.
                        tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS,"支付成功");
                    } else {
                        Log.i("RechargePopup","--------------------支付宝调用失败");
                        tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_FAIL,"支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Private, so only showRechargePopup builds the popup, and only after it has set
     * mLoveMoneyVal, which building the content reads.
     */
    private loveInsurancePopup(JumpParam jumpParam,SaveLoveInsurance saveLoveInsurance) {
        super(jumpParam.getContext());//要给BasePopupWindow 它的父亲
        mJumpParam = jumpParam;
        mSaveLoveInsurance = saveLoveInsurance;
        // BasePopup 3 builds the content view when it is handed over here
        setContentView(onCreateContentView());
    }
    /**
     * Shows the loading state and requests the amount with an empty GetMoneyParam. When the reply
     * arrives it parses it with Gson, hides loading and opens a new popup. Only onSuccess is
     * handled here.
     */
    public static void showRechargePopup(JumpParam jumpParam,SaveLoveInsurance saveLoveInsurance){
        jumpParam.showLoading();
        GetMoneyParam param = new GetMoneyParam();
        jumpParam.getApiIndex().getMoneyParam(param, new Http.apiCallback() {
            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                GetMoneyParam.res getMoneyRes = gson.fromJson(body, GetMoneyParam.res.class);
                jumpParam.dismissLoading();
                // Must run before the constructor, because construction calls initData, which puts
                // this value into the price text.
                mLoveMoneyVal = getMoneyRes.data.loveParamVO.paramValue;
                sLoveInsurancePopup = new loveInsurancePopup(jumpParam,saveLoveInsurance);
                sLoveInsurancePopup.showPopupWindow();
            }
        });


    }
    /**
     * initView has to run before initData, because initData uses the views that initView stores.
     */
    public View onCreateContentView() {
        View v = createPopupById(R.layout.popup_love_insurance);
        initView(v);
        initData();
        return v;
    }

    private void initView(View v){
        mWeichatPayPart = v.findViewById(R.id.weichat_pay_part);
        mAliPayPart = v.findViewById(R.id.ali_pay_part);
        mBalancePayPart = v.findViewById(R.id.balance_pay_part);
        mWeichatPayIcon = (ImageView)v.findViewById(R.id.weichat_pay_icon);
        mAliPayIcon = (ImageView)v.findViewById(R.id.ali_pay_icon);
        mBalanceIcon = (ImageView)v.findViewById(R.id.balance_pay_icon);
        mSubBtn = (Button)v.findViewById(R.id.sub_btn);
        mLoveMoneyText = (TextView)v.findViewById(R.id.love_money_val);
    }

    private void initData(){
        mLoveMoneyText.setText("¥"+mLoveMoneyVal);
        // All four views share this listener, and onClick tells them apart by reference.
        mWeichatPayPart.setOnClickListener(this);
        mAliPayPart.setOnClickListener(this);
        mBalancePayPart.setOnClickListener(this);
        mSubBtn.setOnClickListener(this);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the popup in from the bottom edge.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the popup back out through the bottom edge.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }


    /**
     * Each payment row sets its index, resets all three icons to icon_select, then marks its own
     * icon as icon_selected, so only one row looks chosen at a time. The submit button leaves the
     * index unchanged and acts on its current value.
     */
    @Override
    public void onClick(View view) {
        if(view == mWeichatPayPart){
            currentSelectRechargeTypeIndex = 2;
            resetPayTypeStyle();
            mWeichatPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (view == mAliPayPart){
            currentSelectRechargeTypeIndex = 1;
            resetPayTypeStyle();
            mAliPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (view == mBalancePayPart){
            currentSelectRechargeTypeIndex = 3;
            resetPayTypeStyle();
            mBalanceIcon.setImageResource(R.mipmap.icon_selected);
        } else if (view ==  mSubBtn){
            subRecharge();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void resetPayTypeStyle(){
        mWeichatPayIcon.setImageResource(R.mipmap.icon_select);
        mAliPayIcon.setImageResource(R.mipmap.icon_select);
        mBalanceIcon.setImageResource(R.mipmap.icon_select);
    }


    /**
     * Each branch shows loading, writes the index as paymentType and the parsed amount as
     * rechargeMoney into the shared mSaveLoveInsurance, then calls saveLoveInsurance. The branches
     * differ only in how they use the reply. An index outside 1 to 3 sends nothing.
     */
    public void subRecharge(){
        if(currentSelectRechargeTypeIndex == 2){
            mJumpParam.showLoading();
            mSaveLoveInsurance.paymentType = currentSelectRechargeTypeIndex + "";
            mSaveLoveInsurance.rechargeMoney = Double.parseDouble(mLoveMoneyVal);
            mJumpParam.getApiIndex().saveLoveInsurance(mSaveLoveInsurance, new Http.apiCallback() {
                @Override
                public void onSuccess(String body) {
                    Log.i(TAG,"---------------获取到微信预支付数据"+body);
                    Gson gson = new Gson();
                    // Reads the reply as BalanceRecharge.res; its data fields are then copied one
                    // by one into the PayReq, with apackage going to packageValue.
                    BalanceRecharge.res res = gson.fromJson(body, BalanceRecharge.res.class);
                    mJumpParam.dismissLoading();
                    // This branch hands the request to WalletActivity.api and shows no result tip
                    // here, so the popup stays open after sending.
                    PayReq req = new PayReq();
                    req.appId = res.data.appid;
                    req.partnerId = res.data.partnerid;//扣费的商户
                    req.prepayId = res.data.prepayid;//预支付交易会话ID
                    req.packageValue = res.data.apackage;
                    req.nonceStr = res.data.noncestr;//随机生成的字符串
                    req.timeStamp = res.data.timestamp;//现在的时间戳
                    req.sign = res.data.sign;//签名
                    WalletActivity.api.sendReq(req);//使用IWXAPI的sendReq方法发送请求参数PayReq。
                }
            });
        } else if( currentSelectRechargeTypeIndex == 1){
            mJumpParam.showLoading();
            mSaveLoveInsurance.paymentType = currentSelectRechargeTypeIndex + "";
            mSaveLoveInsurance.rechargeMoney = Double.parseDouble(mLoveMoneyVal);
            mJumpParam.getApiIndex().saveLoveInsurance(mSaveLoveInsurance, new Http.apiCallback() {
                @Override
                public void onSuccess(String body) {
                    Gson gson = new Gson();
                    // Here data.result is the order string that payV2 takes.
                    BalanceRecharge.res res = gson.fromJson(body, BalanceRecharge.res.class);
                    mJumpParam.dismissLoading();

                    // 在后台线程中调用支付宝支付，结果通过mHandler返回
                    Thread payThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // PayTask needs an Activity, so the context held by JumpParam must be
                            // one or this cast throws.
                            PayTask alipay = new PayTask((Activity) mJumpParam.getContext());
                            Map<String,String> result = alipay.payV2(res.data.result,true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posting to mHandler moves the result handling off this worker
                            // thread.
                            mHandler.sendMessage(msg);
                        }});
                    payThread.start();
                }
            });
        } else if ( currentSelectRechargeTypeIndex == 3){
            mJumpParam.showLoading();
            mSaveLoveInsurance.paymentType = currentSelectRechargeTypeIndex + "";
            mSaveLoveInsurance.rechargeMoney = Double.parseDouble(mLoveMoneyVal);
            mJumpParam.getApiIndex().saveLoveInsurance(mSaveLoveInsurance, new Http.apiCallback() {
                @Override
                public void onSuccess(String body) {
                    // For balance payment, a successful call counts as paid and the reply body is
                    // not read.
                    mJumpParam.dismissLoading();
                    tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS,"支付成功");
                }
            });
        }
    }


    /**
     * Shows the result tip, then after 2000 ms closes the tip and the popup and clears
     * sLoveInsurancePopup.
     */
    private void tipDialogMsg(int iconType,String msg){
        // Makes sure the loading state is gone before the tip appears.
        mJumpParam.dismissLoading();
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(mJumpParam.getContext()).setIconType(iconType).setTipWord(msg).create();
        mSuccessTip.show();
        // Schedules the delay through the submit button, so the runnable runs on that view's UI
        // thread.
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
                // Acts on whatever popup the static field holds when the delay ends, not
                // necessarily this one. The check skips the call if the field was already cleared.
                if (sLoveInsurancePopup != null) {
                    sLoveInsurancePopup.dismiss();
                    sLoveInsurancePopup = null;
                }
            }
        }, 2000);
    }
}
