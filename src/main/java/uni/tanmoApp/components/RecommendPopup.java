/*
 * Shows a purchase popup for a recommendation service with three priced day plans, each with its
 * own auto-renew toggle, and three payment methods. showPopup fetches the plan list from the API
 * and stores it in a static list, and only then constructs the popup, whose view is filled from
 * that list. Clicks update selectItemIndex, isSelectAuto and selectPayTypeIndex. The submit button
 * passes them to openRecommend, which either settles by balance, sends a WeChat prepay request, or
 * runs an Alipay task on a worker thread that reports back through mHandler. tipDialogMsg shows
 * the outcome and, two seconds later, dismisses the popup held in sRecommendPopup.
 */
package uni.tanmoApp.components;

import android.app.Activity;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetMoneyParam;
import android.bignerdranch.tanmoapi.model.ToApplyRecommendation;
import android.bignerdranch.tanmoapi.model.VipOpening;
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
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.PayResult;

public class RecommendPopup extends BasePopupWindow implements View.OnClickListener {

  /**
   * Handle to the popup that showPopup last created; tipDialogMsg dismisses it and sets it back to
   * null.
   */
  public static RecommendPopup sRecommendPopup;
  public static final String TAG = "RecommendPopup";

  /**
   * The what value that mHandler matches for the Alipay result posted from the pay thread.
   */
  private static final int SDK_PAY_FLAG = 1;

  /**
   * Plans from the last getMoneyParam response, shared by all instances; initData reads indexes 0
   * to 2, so the list needs at least three entries.
   */
  private static List<GetMoneyParam.resRecommendParam> mRecommendMoneyVal;

  /**
   * Index into mRecommendMoneyVal of the chosen plan; it starts on the first card.
   */
  int selectItemIndex = 0;
  /**
   * Payment method: 0 is balance, 1 is WeChat and 2 is Alipay, matching the branches in onClick
   * and openRecommend; the default is 2.
   */
  int selectPayTypeIndex = 2;

  /**
   * Auto-renewal flag for the selected plan; each plan-card click resets it to true, and
   * openRecommend sends it as 1 or 0.
   */
  boolean isSelectAuto = true;

  private JumpParam mJumpParam;

  /**
   * Keeps the JumpParam for its context, loading indicator and API access, then builds the content
   * view, which reads mRecommendMoneyVal, so that list has to be loaded before construction.
   */
  public RecommendPopup(JumpParam jumpParam) {
    super(jumpParam.getContext());
    mJumpParam = jumpParam;
    // BasePopup 3 builds the content view when it is handed over here
    setContentView(onCreateContentView());
  }

  //支付结果
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // The no-argument Handler is bound to the looper of the thread that builds the popup, so
      // results posted from the pay thread are handled back on that thread, where the dialogs are
      // shown.
      switch (msg.what) {
        case SDK_PAY_FLAG: {

          // msg.obj is the map that payV2 returned in openRecommend; PayResult reads the result
          // and the status out of it.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          /**
           * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
           */
          String resultInfo = payResult.getResult();// 同步返回需要验证的信息
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            Log.i(TAG, "--------------------支付宝调用成功");

            // tipDialogMsg also hides the loading indicator and closes the popup two seconds
            // later.
            tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "支付成功");

            // This is the same event the balance path posts, so EventBus subscribers refresh the
            // recommendation status however the payment succeeded.
            EventBus.getDefault().post(MessageWrap.getInstance("update_recomm_status"));

          } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            Log.i(TAG, "--------------------支付宝调用失败");

            // Any status other than the success code ends here, and the popup still closes after
            // the tip.
            tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_FAIL, "支付失败");

          }
          break;
        }
        default:
          break;
      }
    }
  };

  /**
   * Shows the loading indicator and requests the plan prices; on success it stores the list, then
   * creates and shows a new popup.
   */
  public static void showPopup(final JumpParam JumpParam) {

    JumpParam.showLoading();

    GetMoneyParam getMoneyParam = new GetMoneyParam();
    JumpParam.getApiIndex().getMoneyParam(getMoneyParam, new Http.apiCallback() {
      @Override
      public void onSuccess(String res) {

        // Gson maps the JSON body into GetMoneyParam.res; data.recommendParamList holds the plan
        // list.
        GetMoneyParam.res response = new Gson().fromJson(res, GetMoneyParam.res.class);

        JumpParam.dismissLoading();

        // This must come before the constructor call below, because building the view reads this
        // list.
        mRecommendMoneyVal = response.data.recommendParamList;

        sRecommendPopup = new RecommendPopup(JumpParam);

        sRecommendPopup.showPopupWindow();

      }
    });

  }

  /**
   * Dispatches by comparing the clicked view with the stored fields. Choosing a plan card
   * highlights only that card's border, clears every auto-renew icon and turns auto-renew on for
   * that plan.
   */
  @Override
  public void onClick(View view) {
    if (view == mItem1Part) {
      resetItemStyle();
      selectItemIndex = 0;
      mItem1Part.setBorderColor(Color.parseColor("#FF44D7B6"));
      resetItemAutoStyle();
      isSelectAuto = true;
      mItem1AutoSelIcon.setImageResource(R.mipmap.icon_select_recomm);
    } else if (view == mItem2Part) {
      resetItemStyle();
      selectItemIndex = 1;
      mItem2Part.setBorderColor(Color.parseColor("#FF44D7B6"));
      resetItemAutoStyle();
      isSelectAuto = true;
      mItem2AutoSelIcon.setImageResource(R.mipmap.icon_select_recomm);
    } else if (view == mItem3Part) {
      resetItemStyle();
      selectItemIndex = 2;
      mItem3Part.setBorderColor(Color.parseColor("#FF44D7B6"));
      resetItemAutoStyle();
      isSelectAuto = true;
      mItem3AutoSelIcon.setImageResource(R.mipmap.icon_select_recomm);
    }
    //对应推荐日期赠送方案的自动续费选择状态
    else if (view == mItem1AutoSelPart) {

      // Toggling applies only to the selected plan. Otherwise the click goes to that plan's card,
      // which selects it and sets auto-renew to true. The method then returns so the flag is not
      // flipped straight back off. For example, tapping plan 1's row while plan 2 is selected
      // leaves selectItemIndex at 0 and isSelectAuto true.
      if (selectItemIndex != 0) {
        mItem1Part.performClick();
        return;
      }

      if (isSelectAuto) {
        isSelectAuto = false;
        mItem1AutoSelIcon.setImageResource(R.mipmap.icon_select);
      } else {
        isSelectAuto = true;
        mItem1AutoSelIcon.setImageResource(R.mipmap.icon_select_recomm);
      }

    } else if (view == mItem2AutoSelPart) {

      if (selectItemIndex != 1) {
        mItem2Part.performClick();
        return;
      }

      if (isSelectAuto) {
        isSelectAuto = false;
        mItem2AutoSelIcon.setImageResource(R.mipmap.icon_select);
      } else {
        isSelectAuto = true;
        mItem2AutoSelIcon.setImageResource(R.mipmap.icon_select_recomm);
      }

    } else if (view == mItem3AutoSelPart) {

      if (selectItemIndex != 2) {
        mItem3Part.performClick();
        return;
      }

      if (isSelectAuto) {
        isSelectAuto = false;
        mItem3AutoSelIcon.setImageResource(R.mipmap.icon_select);
      } else {
        isSelectAuto = true;
        mItem3AutoSelIcon.setImageResource(R.mipmap.icon_select_recomm);
      }

    }
    //支付方式
    else if (view == mBalancePayPart) {
      // A payment choice only swaps the check icons and the index; nothing is sent until the
      // submit button is pressed.
      resetPayTypeStyle();
      selectPayTypeIndex = 0;
      mBalancePayIcon.setImageResource(R.mipmap.icon_select_recomm);
    } else if (view == mWeiChatPayPart) {
      resetPayTypeStyle();
      selectPayTypeIndex = 1;
      mWeiChatPayIcon.setImageResource(R.mipmap.icon_select_recomm);
    } else if (view == mAliPayPart) {
      resetPayTypeStyle();
      selectPayTypeIndex = 2;
      mAliPayIcon.setImageResource(R.mipmap.icon_select_recomm);
    }
    //开通按钮
    else if (view == mSubBtn) {

      openRecommend();

    }
  }

  /**
   * Called from the constructor. It inflates popup_recommend, binds the views, then fills them, in
   * that order, because initData uses the fields that initView sets.
   */
  public View onCreateContentView() {

    View view = createPopupById(R.layout.popup_recommend);

    initView(view);

    initData();

    return view;
  }


  //控件
  QMUILinearLayout mItem1Part, mItem2Part, mItem3Part;

  TextView mItem1Time, mItem2Time, mItem3Time;

  TextView mItem1Money, mItem2Money, mItem3Money;

  TextView mItem1MoneyOld, mItem2MoneyOld, mItem3MoneyOld;

  FlexboxLayout mItem1AutoSelPart, mItem2AutoSelPart, mItem3AutoSelPart;

  ImageView mItem1AutoSelIcon, mItem2AutoSelIcon, mItem3AutoSelIcon;

  FlexboxLayout mBalancePayPart, mWeiChatPayPart, mAliPayPart;

  ImageView mBalancePayIcon, mWeiChatPayIcon, mAliPayIcon;

  Button mSubBtn;

  /**
   * The IDs pair with the fields by position within each group of three, so item_2_* views belong
   * to plan index 1.
   */
  public void initView(View view) {

    mItem1Part = view.findViewById(R.id.item_1_part);
    mItem2Part = view.findViewById(R.id.item_2_part);
    mItem3Part = view.findViewById(R.id.item_3_part);

    mItem1Time = view.findViewById(R.id.item_1_time);
    mItem2Time = view.findViewById(R.id.item_2_time);
    mItem3Time = view.findViewById(R.id.item_3_time);

    mItem1Money = view.findViewById(R.id.item_1_money);
    mItem2Money = view.findViewById(R.id.item_2_money);
    mItem3Money = view.findViewById(R.id.item_3_money);

    mItem1MoneyOld = view.findViewById(R.id.item_1_money_old);
    mItem2MoneyOld = view.findViewById(R.id.item_2_money_old);
    mItem3MoneyOld = view.findViewById(R.id.item_3_money_old);

    mItem1AutoSelPart = view.findViewById(R.id.item_1_auto_sel_part);
    mItem2AutoSelPart = view.findViewById(R.id.item_2_auto_sel_part);
    mItem3AutoSelPart = view.findViewById(R.id.item_3_auto_sel_part);

    mItem1AutoSelIcon = view.findViewById(R.id.item_1_auto_sel_icon);
    mItem2AutoSelIcon = view.findViewById(R.id.item_2_auto_sel_icon);
    mItem3AutoSelIcon = view.findViewById(R.id.item_3_auto_sel_icon);

    mBalancePayPart = view.findViewById(R.id.balance_pay_part);
    mWeiChatPayPart = view.findViewById(R.id.weichat_pay_part);
    mAliPayPart = view.findViewById(R.id.ali_pay_part);

    mBalancePayIcon = view.findViewById(R.id.balance_pay_icon);
    mWeiChatPayIcon = view.findViewById(R.id.weichat_pay_icon);
    mAliPayIcon = view.findViewById(R.id.ali_pay_icon);

    mSubBtn = view.findViewById(R.id.sub_btn);
  }

  /**
   * Strikes through the original prices and registers this popup as the listener for every
   * clickable view. It then writes each plan: paramKey plus a day suffix, paramValue as the
   * current price and paramOriginalValue as the old price. For example, an entry with paramKey 30
   * shows "30天".
   */
  public void initData() {
    mItem1MoneyOld.setPaintFlags(mItem1MoneyOld.getPaintFlags()
      | Paint.STRIKE_THRU_TEXT_FLAG);

    mItem2MoneyOld.setPaintFlags(mItem2MoneyOld.getPaintFlags()
      | Paint.STRIKE_THRU_TEXT_FLAG);

    mItem3MoneyOld.setPaintFlags(mItem3MoneyOld.getPaintFlags()
      | Paint.STRIKE_THRU_TEXT_FLAG);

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

    mItem1Time.setText(mRecommendMoneyVal.get(0).paramKey + "天");
    mItem1Money.setText("¥" + mRecommendMoneyVal.get(0).paramValue);
    mItem1MoneyOld.setText("¥" + mRecommendMoneyVal.get(0).paramOriginalValue);

    mItem2Time.setText(mRecommendMoneyVal.get(1).paramKey + "天");
    mItem2Money.setText("¥" + mRecommendMoneyVal.get(1).paramValue);
    mItem2MoneyOld.setText("¥" + mRecommendMoneyVal.get(1).paramOriginalValue);

    mItem3Time.setText(mRecommendMoneyVal.get(2).paramKey + "天");
    mItem3Money.setText("¥" + mRecommendMoneyVal.get(2).paramValue);
    mItem3MoneyOld.setText("¥" + mRecommendMoneyVal.get(2).paramOriginalValue);
  }

  //开通智能推荐
  public void openRecommend() {

    // Each branch builds the same ToApplyRecommendation from the selected plan and the auto-renew
    // flag. The branches differ only in paymentType ("3", "2" and "1" for indexes 0, 1 and 2) and
    // in how the response is handled.
    if (selectPayTypeIndex == 0) {

      mJumpParam.showLoading();

      ToApplyRecommendation param = new ToApplyRecommendation();
      param.automaticRenewal = isSelectAuto ? 1 : 0;
      param.paymentType = "3";
      // selectDay is the chosen plan's paramKey; selecting the third card sends the key of entry
      // 2.
      param.selectDay = mRecommendMoneyVal.get(selectItemIndex).paramKey;

      mJumpParam.getApiIndex().toApplyRecommendation(param, new Http.apiCallback() {
        @Override
        public void onSuccess(String res) {

          // The balance path does not read the response body; reaching onSuccess is treated as a
          // completed payment.
          mJumpParam.dismissLoading();

          tipDialogMsg(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "支付成功");

          EventBus.getDefault().post(MessageWrap.getInstance("update_recomm_status"));

        }
      });


    } else if (selectPayTypeIndex == 1) {

      mJumpParam.showLoading();

      ToApplyRecommendation param = new ToApplyRecommendation();
      param.automaticRenewal = isSelectAuto ? 1 : 0;
      param.paymentType = "2";
      param.selectDay = mRecommendMoneyVal.get(selectItemIndex).paramKey;


      mJumpParam.getApiIndex().toApplyRecommendation(param, new Http.apiCallback() {
        @Override
        public void onSuccess(String res) {

          Log.i(TAG, "---------------获取到微信预支付数据" + res);

          // The response carries WeChat prepay fields, which are copied one by one into PayReq;
          // apackage fills packageValue.
          VipOpening.res response = new Gson().fromJson(res, VipOpening.res.class);

          mJumpParam.dismissLoading();

          PayReq req = new PayReq();

          req.appId = response.data.appid;
          req.partnerId = response.data.partnerid;
          req.prepayId = response.data.prepayid;
          req.packageValue = response.data.apackage;
          req.nonceStr = response.data.noncestr;
          req.timeStamp = response.data.timestamp;
          req.sign = response.data.sign;

          // Sends the request through the API object that PrivilegeVipActivity holds statically;
          // this class handles no result for this path and leaves the popup open.
          PrivilegeVipActivity.api.sendReq(req);

        }
      });

    } else if (selectPayTypeIndex == 2) {

      mJumpParam.showLoading();

      ToApplyRecommendation param = new ToApplyRecommendation();
      param.automaticRenewal = isSelectAuto ? 1 : 0;
      param.paymentType = "1";
      param.selectDay = mRecommendMoneyVal.get(selectItemIndex).paramKey;

      mJumpParam.getApiIndex().toApplyRecommendation(param, new Http.apiCallback() {
        @Override
        public void onSuccess(String res) {

          VipOpening.res resObj;

          // data.result holds the order string that payV2 receives.
          resObj = new Gson().fromJson(res, VipOpening.res.class);

          mJumpParam.dismissLoading();

          Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

              // PayTask needs an Activity, so the JumpParam context must be one or this cast
              // fails.
              PayTask alipay = new PayTask((Activity) mJumpParam.getContext());

              // payV2 blocks until the Alipay flow finishes, which is why it runs on its own
              // thread; passing true asks the SDK to show its loading UI.
              Map<String, String> result = alipay.payV2(resObj.data.result, true);

              Message msg = new Message();
              msg.what = SDK_PAY_FLAG;
              msg.obj = result;

              // Hands the result map to mHandler, because the tip dialog and the popup are handled
              // on the handler's thread and not on this worker thread.
              mHandler.sendMessage(msg);

            }
          };

          // 必须异步调用
          Thread payThread = new Thread(payRunnable);
          payThread.start();

        }
      });

    }
  }

  //重置控件对应样式
  public void resetItemStyle() {
    // Returns all three card borders to the unselected colour before onClick highlights one.
    mItem1Part.setBorderColor(Color.parseColor("#FFDCDCDC"));
    mItem2Part.setBorderColor(Color.parseColor("#FFDCDCDC"));
    mItem3Part.setBorderColor(Color.parseColor("#FFDCDCDC"));
  }

  public void resetItemAutoStyle() {
    // Clears every auto-renew mark; onClick then marks only the selected plan.
    mItem1AutoSelIcon.setImageResource(R.mipmap.icon_select);
    mItem2AutoSelIcon.setImageResource(R.mipmap.icon_select);
    mItem3AutoSelIcon.setImageResource(R.mipmap.icon_select);
  }

  public void resetPayTypeStyle() {
    // Clears the three payment marks so that only the chosen one shows.
    mBalancePayIcon.setImageResource(R.mipmap.icon_select);
    mWeiChatPayIcon.setImageResource(R.mipmap.icon_select);
    mAliPayIcon.setImageResource(R.mipmap.icon_select);
  }

  @Override
  protected Animation onCreateShowAnimation() {
    // Fades the popup in when it is shown.
    return AnimationHelper.asAnimation()
      .withAlpha(AlphaConfig.IN)
      .toShow();
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    // Fades the popup out when it is dismissed.
    return AnimationHelper.asAnimation()
      .withAlpha(AlphaConfig.OUT)
      .toDismiss();
  }

  //提示消息
  private void tipDialogMsg(int iconType, String tipText) {

    // Hides the loading indicator and shows the tip. After 2000 ms it closes the tip and the popup
    // tracked in sRecommendPopup, then clears that handle.
    mJumpParam.dismissLoading();

    final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(mJumpParam.getContext())
      .setIconType(iconType)
      .setTipWord(tipText)
      .create();
    mSuccessTip.show();
    // mSubBtn is used only as a view to post the delayed close onto.
    mSubBtn.postDelayed(new Runnable() {
      @Override
      public void run() {
        mSuccessTip.dismiss();
        if (sRecommendPopup != null) {
          sRecommendPopup.dismiss();
          sRecommendPopup = null;
        }
      }
    }, 2000);

  }
}
