/*
 * Loads the VIP price list from the server and shows a popup with three plan cards, an auto-renew
 * toggle on each card and three payment rows. When the user submits, the popup sends an opening
 * request with the chosen plan key, a payment-type code and a renewal flag. Balance payment
 * finishes on the server reply alone. The WeChat path builds a PayReq from the reply and sends it
 * through PrivilegeVipActivity.api. The Alipay path runs payV2 on a worker thread and passes the
 * result to a main-thread Handler. showPopup must set the static price list and chat flag before
 * it builds the popup, because the constructor reads both.
 */
package uni.tanmoApp.components;

import android.app.Activity;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetMoneyParam;
import android.bignerdranch.tanmoapi.model.VipOpening;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

import uni.tanmoApp.PrivilegeVipActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.WebViewActivity;
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.PayResult;

public class VipPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * The 'what' value the Alipay worker thread puts on its Message; mHandler acts only on this
     * value and ignores all others.
     */
    private static final int SDK_PAY_FLAG = 1;
    public static final String TAG = "VipPopup";
    private JumpParam mJumpParam;
    /**
     * Static and shared by every instance; showPopup replaces it on each successful fetch.
     * initData and openVip read it by position 0 to 2, so it must hold at least three entries.
     */
    private static List<GetMoneyParam.resVipParam> mVipMoneyVal;
    /**
     * Holds the most recently created popup; tipDialogMsg sets it back to null only if it still
     * points at the instance being dismissed.
     */
    public static VipPopup sVipPopup;
    /**
     * The three plan cards. Their border colour marks which plan is selected, and a tap sets
     * selectItemIndex to 0, 1 or 2.
     */
    QMUILinearLayout mItem1Part;
    QMUILinearLayout mItem2Part;
    QMUILinearLayout mItem3Part;
    /**
     * Tap areas for the per-plan auto-renew toggles; only the selected plan's toggle flips
     * isSelectAuto.
     */
    FlexboxLayout mItem1AutoSelPart;
    FlexboxLayout mItem2AutoSelPart;
    FlexboxLayout mItem3AutoSelPart;
    TextView mItem1Time;
    TextView mItem2Time;
    TextView mItem3Time;
    TextView mItem1Money;
    TextView mItem2Money;
    TextView mItem3Money;
    TextView mItem1MoneyOld;
    TextView mItem2MoneyOld;
    TextView mItem3MoneyOld;
    ImageView mItem1AutoSelIcon;
    ImageView mItem2AutoSelIcon;
    ImageView mItem3AutoSelIcon;
    /**
     * Payment rows. Their order 0, 1, 2 (balance, WeChat, Alipay) is the value stored in
     * selectPayTypeIndex.
     */
    FlexboxLayout mBalancePayPart;
    FlexboxLayout mWeiChatPayPart;
    FlexboxLayout mAliPayPart;
    ImageView mBalancePayIcon;
    ImageView mWeiChatPayIcon;
    ImageView mAliPayIcon;
    Button mSubBtn;
    /*
     * 从聊天界面进入时显示的提示信息
     */
    TextView mChatTipText;
    /*
     * 会员协议
     */
    TextView mVipAgreement;
    /*
     * 自动扣费协议
     */
    TextView mAutoPayAgreement;


    /*
     * 选择第几个套餐
     * */
    int selectItemIndex = 0;
    /*
     * 选择第几个支付方式
     * */
    int selectPayTypeIndex = 2;

    /*
     * 是否选择的自动支付
     * */
    boolean isSelectAuto = true;
    /*
     * 是否是从聊天界面触发支付
     * */
    private static boolean sIsChatJump = false;

    /**
     * Both static fields must already be set, because setContentView runs onCreateContentView and
     * therefore initData inside this constructor.
     */
    public VipPopup(JumpParam jumpParam) {
        super(jumpParam.getContext());
        // Kept for openVip and tipDialogMsg, which use it for the loading indicator, the API
        // object and the Context.
        mJumpParam = jumpParam;
        // BasePopup 3 builds the content view when it is handed over here
        setContentView(onCreateContentView());
    }


    public static void showPopup(JumpParam jumpParam, boolean chatJump) {
        // Set before the request starts, because initData reads this flag while the popup is being
        // built inside onSuccess.
        sIsChatJump = chatJump;
        // The loading indicator shown here is hidden in onSuccess once the price list arrives.
        jumpParam.showLoading();
        GetMoneyParam param = new GetMoneyParam();
        jumpParam.getApiIndex().getMoneyParam(param, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                // Parses the whole body into GetMoneyParam.res; data.vipParamList is what the
                // three cards show.
                GetMoneyParam.res res1 = new Gson().fromJson(res, GetMoneyParam.res.class);
                jumpParam.dismissLoading();
                // The list must be assigned before the constructor runs, since the constructor
                // fills the cards from it by index.
                mVipMoneyVal = res1.data.vipParamList;
                // Each successful fetch creates a new instance, so selections start from the
                // defaults: plan 0, Alipay, auto-renew on.
                sVipPopup = new VipPopup(jumpParam);
                sVipPopup.showPopupWindow();
            }
        });
    }

    public static void showPopup(JumpParam jumpParam) {
        // Passing false gives the plain button text and hides the chat tip.
        showPopup(jumpParam, false);
    }

    public View onCreateContentView() {
        // initView must run before initData, because initData dereferences every field that
        // initView assigns.
        View view = createPopupById(R.layout.popup_vip_recharge);
        initView(view);
        initData();
        return view;
    }

    public void initView(View view) {
        // The casts require each id in popup_vip_recharge to be the matching widget type; a
        // mismatch throws ClassCastException here.
        mItem1Part = (QMUILinearLayout) view.findViewById(R.id.item_1_part);
        mItem2Part = (QMUILinearLayout) view.findViewById(R.id.item_2_part);
        mItem3Part = (QMUILinearLayout) view.findViewById(R.id.item_3_part);
        mItem1Time = (TextView) view.findViewById(R.id.item_1_time);
        mItem2Time = (TextView) view.findViewById(R.id.item_2_time);
        mItem3Time = (TextView) view.findViewById(R.id.item_3_time);
        mItem1Money = (TextView) view.findViewById(R.id.item_1_money);
        mItem2Money = (TextView) view.findViewById(R.id.item_2_money);
        mItem3Money = (TextView) view.findViewById(R.id.item_3_money);
        mItem1MoneyOld = (TextView) view.findViewById(R.id.item_1_money_old);
        mItem2MoneyOld = (TextView) view.findViewById(R.id.item_2_money_old);
        mItem3MoneyOld = (TextView) view.findViewById(R.id.item_3_money_old);
        mItem1AutoSelPart = (FlexboxLayout) view.findViewById(R.id.item_1_auto_sel_part);
        mItem2AutoSelPart = (FlexboxLayout) view.findViewById(R.id.item_2_auto_sel_part);
        mItem3AutoSelPart = (FlexboxLayout) view.findViewById(R.id.item_3_auto_sel_part);
        mItem1AutoSelIcon = (ImageView) view.findViewById(R.id.item_1_auto_sel_icon);
        mItem2AutoSelIcon = (ImageView) view.findViewById(R.id.item_2_auto_sel_icon);
        mItem3AutoSelIcon = (ImageView) view.findViewById(R.id.item_3_auto_sel_icon);
        mBalancePayPart = (FlexboxLayout) view.findViewById(R.id.balance_pay_part);
        mWeiChatPayPart = (FlexboxLayout) view.findViewById(R.id.weichat_pay_part);
        mAliPayPart = (FlexboxLayout) view.findViewById(R.id.ali_pay_part);
        mBalancePayIcon = (ImageView) view.findViewById(R.id.balance_pay_icon);
        mWeiChatPayIcon = (ImageView) view.findViewById(R.id.weichat_pay_icon);
        mAliPayIcon = (ImageView) view.findViewById(R.id.ali_pay_icon);
        mSubBtn = (Button) view.findViewById(R.id.sub_btn);
        mChatTipText = (TextView) view.findViewById(R.id.chat_tip_text);
        mVipAgreement = (TextView) view.findViewById(R.id.vip_agreement);
        mAutoPayAgreement = (TextView) view.findViewById(R.id.auto_pay_agreement);
    }

    public void initData() {
        // OR-ing the flag adds a strikethrough to the original price and keeps the paint flags
        // already set.
        mItem1MoneyOld.setPaintFlags(mItem1MoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mItem2MoneyOld.setPaintFlags(mItem2MoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mItem3MoneyOld.setPaintFlags(mItem3MoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mItem1Part.setOnClickListener(this);
        mItem2Part.setOnClickListener(this);
        mItem3Part.setOnClickListener(this);
        mItem1AutoSelPart.setOnClickListener(this);
        mItem2AutoSelPart.setOnClickListener(this);
        mItem3AutoSelPart.setOnClickListener(this);
        mBalancePayPart.setOnClickListener(this);
        mWeiChatPayPart.setOnClickListener(this);
        mAliPayPart.setOnClickListener(this);
        mSubBtn.setOnClickListener(this);
        // Entries 0, 1 and 2 fill cards 1, 2 and 3. For example, a paramKey of 6 shows as "6个月",
        // and the paramValue and paramOriginalValue appear after "¥".
        mItem1Time.setText(mVipMoneyVal.get(0).paramKey + "个月");
        mItem1Money.setText("¥" + mVipMoneyVal.get(0).paramValue);
        mItem1MoneyOld.setText("¥" + mVipMoneyVal.get(0).paramOriginalValue);
        mItem2Time.setText(mVipMoneyVal.get(1).paramKey + "个月");
        mItem2Money.setText("¥" + mVipMoneyVal.get(1).paramValue);
        mItem2MoneyOld.setText("¥" + mVipMoneyVal.get(1).paramOriginalValue);
        mItem3Time.setText(mVipMoneyVal.get(2).paramKey + "个月");
        mItem3Money.setText("¥" + mVipMoneyVal.get(2).paramValue);
        mItem3MoneyOld.setText("¥" + mVipMoneyVal.get(2).paramOriginalValue);
        mVipAgreement.setOnClickListener(this);
        mAutoPayAgreement.setOnClickListener(this);
        // The chat flag sets both the button text and whether the extra tip line is visible.
        if (sIsChatJump) {
            mSubBtn.setText("开通VIP  提升80%脱单率");
            mChatTipText.setVisibility(View.VISIBLE);
        } else {
            mSubBtn.setText("开通VIP");
            mChatTipText.setVisibility(View.GONE);
        }
    }

    public void openVip() {
        // Any selectPayTypeIndex other than 0, 1 or 2 matches no branch, so the method does
        // nothing.
        if (selectPayTypeIndex == 0) {
            mJumpParam.showLoading();
            VipOpening vipOpening = new VipOpening();
            // Sends the renewal choice as an int: an active toggle gives 1, an inactive one 0.
            vipOpening.automaticRenewal = isSelectAuto ? 1 : 0;
            // The row index and the payment code are mapped differently: row 0 (balance) sends
            // "3", row 1 (WeChat) sends "2" and row 2 (Alipay) sends "1".
            vipOpening.paymentType = "3"; //支付类型:1.支付宝，2.微信，3.余额支付
            // The request carries the plan's paramKey, not its price. For example, with the second
            // card selected it sends mVipMoneyVal.get(1).paramKey.
            vipOpening.vipSelect = mVipMoneyVal.get(selectItemIndex).paramKey;
            mJumpParam.getApiIndex().baseUserAccountVipOpening(vipOpening, new Http.apiCallback() {
                @Override
                public void onSuccess(String res) {
                    // The balance reply is not parsed; any reply that reaches onSuccess counts as
                    // paid.
                    mJumpParam.dismissLoading();
                    tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "支付成功");
                    // The event is posted while the tip is showing, and the popup closes 2 seconds
                    // later.
                    EventBus.getDefault().post(MessageWrap.getInstance("update_vip_status"));
                }
            });
        } else if (selectPayTypeIndex == 1) {
            mJumpParam.showLoading();
            VipOpening vipOpening = new VipOpening();
            vipOpening.automaticRenewal = isSelectAuto ? 1 : 0;
            vipOpening.paymentType = "2"; //支付类型:1.支付宝，2.微信，3.余额支付
            vipOpening.vipSelect = mVipMoneyVal.get(selectItemIndex).paramKey;
            mJumpParam.getApiIndex().baseUserAccountVipOpening(vipOpening, new Http.apiCallback() {
                @Override
                public void onSuccess(String res) {
                    Log.i(TAG, "---------------获取到微信预支付数据" + res);
                    // The reply carries prepay fields, and each one is copied into the PayReq
                    // field of the same meaning.
                    VipOpening.res res1 = new Gson().fromJson(res, VipOpening.res.class);
                    mJumpParam.dismissLoading();

                    PayReq req = new PayReq();
                    req.appId = res1.data.appid;
                    req.partnerId = res1.data.partnerid;
                    req.prepayId = res1.data.prepayid;
                    // The JSON field is named apackage and maps onto PayReq.packageValue.
                    req.packageValue = res1.data.apackage;
                    req.nonceStr = res1.data.noncestr;
                    req.timeStamp = res1.data.timestamp;
                    req.sign = res1.data.sign;
                    // On this path the class shows no tip, posts no event and does not dismiss the
                    // popup after sending the request.
                    PrivilegeVipActivity.api.sendReq(req);
                }
            });
        } else if (selectPayTypeIndex == 2) {
            mJumpParam.showLoading();
            VipOpening vipOpening = new VipOpening();
            vipOpening.automaticRenewal = isSelectAuto ? 1 : 0;
            vipOpening.paymentType = "1"; //支付类型:1.支付宝，2.微信，3.余额支付
            vipOpening.vipSelect = mVipMoneyVal.get(selectItemIndex).paramKey;
            mJumpParam.getApiIndex().baseUserAccountVipOpening(vipOpening, new Http.apiCallback() {
                @Override
                public void onSuccess(String res) {
                    VipOpening.res res1 = new Gson().fromJson(res, VipOpening.res.class);
                    mJumpParam.dismissLoading();
                    // payV2 blocks while the payment flow runs, so it is called on a separate
                    // thread instead of inside the callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The JumpParam context must be an Activity, or this cast throws
                            // ClassCastException on the worker thread.
                            PayTask alipay = new PayTask((Activity) mJumpParam.getContext());
                            Map<String, String> result = alipay.payV2(res1.data.result, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result goes through mHandler so that the tip dialog and the
                            // dismiss run on the Handler's thread, not on this worker thread.
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the popup, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast matches the Map that the worker thread put into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The outcome depends only on resultStatus; any status other than the success
                    // value, including a cancelled payment, takes the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.i(TAG, "--------------------支付宝调用成功");
                        tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "支付成功");
                        EventBus.getDefault().post(MessageWrap.getInstance("update_vip_status"));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Log.i(TAG, "--------------------支付宝调用失败");
                        // The failure tip also closes the popup after 2 seconds, so the user must
                        // reopen it to try again.
                        tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_FAIL, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public void resetItemStyle() {
        // All cards are set back to the grey border before one card is highlighted, so at most one
        // card looks selected.
        mItem1Part.setBorderColor(Color.parseColor("#FFDCDCDC"));
        mItem2Part.setBorderColor(Color.parseColor("#FFDCDCDC"));
        mItem3Part.setBorderColor(Color.parseColor("#FFDCDCDC"));
    }

    public void resetItemAutoStyle() {
        // All auto-renew icons are cleared first, so only the selected plan's icon can show as
        // ticked.
        mItem1AutoSelIcon.setImageResource(R.mipmap.icon_select);
        mItem2AutoSelIcon.setImageResource(R.mipmap.icon_select);
        mItem3AutoSelIcon.setImageResource(R.mipmap.icon_select);
    }

    public void resetPayTypeStyle() {
        // All payment icons are cleared before the chosen one is ticked, so only one payment row
        // looks selected.
        mBalancePayIcon.setImageResource(R.mipmap.icon_select);
        mWeiChatPayIcon.setImageResource(R.mipmap.icon_select);
        mAliPayIcon.setImageResource(R.mipmap.icon_select);
    }


    /**
     * Tells the taps apart by comparing the view with each field by reference; a view that matches
     * no field is ignored.
     */
    @Override
    public void onClick(View v) {
        //选择套餐
        if (v == mItem1Part) {
            // Choosing a plan always turns auto-renew back on for that plan, so a toggle turned
            // off on a previous plan does not carry over.
            resetItemStyle();
            selectItemIndex = 0;
            mItem1Part.setBorderColor(Color.parseColor("#FF44D7B6"));
            resetItemAutoStyle();
            isSelectAuto = true;
            mItem1AutoSelIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mItem2Part) {
            resetItemStyle();
            selectItemIndex = 1;
            mItem2Part.setBorderColor(Color.parseColor("#FF44D7B6"));
            resetItemAutoStyle();
            isSelectAuto = true;
            mItem2AutoSelIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mItem3Part) {
            resetItemStyle();
            selectItemIndex = 2;
            mItem3Part.setBorderColor(Color.parseColor("#FF44D7B6"));
            resetItemAutoStyle();
            isSelectAuto = true;
            mItem3AutoSelIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mItem1AutoSelPart) {
            // A tap on an unselected plan's toggle selects that plan through performClick, which
            // calls back into onClick, and then returns without toggling. For example, with plan 1
            // selected and auto off, tapping plan 2's toggle selects plan 2 with auto on.
            if (selectItemIndex != 0) {
                mItem1Part.performClick();
                return;
            }
            // A tap on the selected plan's toggle flips isSelectAuto and swaps the icon to match.
            if (isSelectAuto) {
                isSelectAuto = false;
                mItem1AutoSelIcon.setImageResource(R.mipmap.icon_select);
            } else {
                isSelectAuto = true;
                mItem1AutoSelIcon.setImageResource(R.mipmap.icon_selected);
            }
        } else if (v == mItem2AutoSelPart) {
            if (selectItemIndex != 1) {
                mItem2Part.performClick();
                return;
            }
            if (isSelectAuto) {
                isSelectAuto = false;
                mItem2AutoSelIcon.setImageResource(R.mipmap.icon_select);
            } else {
                isSelectAuto = true;
                mItem2AutoSelIcon.setImageResource(R.mipmap.icon_selected);
            }
        } else if (v == mItem3AutoSelPart) {
            if (selectItemIndex != 2) {
                mItem3Part.performClick();
                return;
            }
            if (isSelectAuto) {
                isSelectAuto = false;
                mItem3AutoSelIcon.setImageResource(R.mipmap.icon_select);
            } else {
                isSelectAuto = true;
                mItem3AutoSelIcon.setImageResource(R.mipmap.icon_selected);
            }
        } else if (v == mBalancePayPart) {
            resetPayTypeStyle();
            // These index values choose the branch in openVip, and the default of 2 means Alipay
            // is used if the user never taps a row.
            selectPayTypeIndex = 0;
            mBalancePayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mWeiChatPayPart) {
            resetPayTypeStyle();
            selectPayTypeIndex = 1;
            mWeiChatPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mAliPayPart) {
            resetPayTypeStyle();
            selectPayTypeIndex = 2;
            mAliPayIcon.setImageResource(R.mipmap.icon_selected);
        } else if (v == mSubBtn) {
            // Sends the current plan, renewal and payment choices straight away, without a
            // confirmation step.
            openVip();
        } else if (v == mVipAgreement) {
            // Both agreement links open WebViewActivity, passing the page address in the "url"
            // extra.
            Intent intent = new Intent();
            intent.putExtra("url", "http://app.example:9999/pay.html");
            intent.setClass(getContext(), WebViewActivity.class);
            getContext().startActivity(intent);
        } else if (v == mAutoPayAgreement) {
            Intent intent = new Intent();
            intent.putExtra("url", "http://app.example:9999/renew.html");
            intent.setClass(getContext(), WebViewActivity.class);
            getContext().startActivity(intent);
        }
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // The popup fades in and out instead of using BasePopup's default animations.
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss();
    }

    private void tipDialogMsg(int iconType, String tipText) {
        // The loading indicator is hidden again here so that every caller, including the Alipay
        // handler path, ends with it hidden.
        mJumpParam.dismissLoading();
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(mJumpParam.getContext())
                .setIconType(iconType)
                .setTipWord(tipText)
                .create();
        mSuccessTip.show();
        // Posting on mSubBtn runs the delayed close on the UI thread 2000 ms after the tip
        // appears.
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tip is closed before the popup so that it does not outlast the window it
                // belongs to.
                mSuccessTip.dismiss();
                // This dismisses this instance. Clearing the field when it still holds this
                // instance lets a later showPopup start fresh.
                VipPopup.this.dismiss();
                if (sVipPopup == VipPopup.this) {
                    sVipPopup = null;
                }
            }
        }, 2000);
    }
}
