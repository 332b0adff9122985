/*
 * Binds the views of the popup_vip_recharge layout into typed fields: a QMUILinearLayout root, the
 * aliPay, balance and weichat payment parts with their icons, two agreement texts, a tip text, a
 * submit button, and three item groups (item1 to item3). Each item group has money, old-money and
 * time texts, a part container, and an auto-select part and icon. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or they call bind directly on a
 * root they already hold. bind looks up every child by id and only then calls the private
 * constructor, so an instance exists only when all 28 children were found with the expected types.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.tanmoApp.R;

/**
 * A view Binding class for the popup_vip_recharge layout file.
 */
public final class PopupVipRechargeBinding implements ViewBinding {
  /**
   * The root view of the popup_vip_recharge layout file. Generally, you can use the root view
   * if you don't need to interact with any of the views.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * The `aliPayIcon` view.
   */
  @NonNull
  public final ImageView aliPayIcon;

  /**
   * The `aliPayPart` view.
   */
  @NonNull
  public final FlexboxLayout aliPayPart;

  /**
   * The `autoPayAgreement` view.
   */
  @NonNull
  public final TextView autoPayAgreement;

  /**
   * The `balancePayIcon` view.
   */
  @NonNull
  public final ImageView balancePayIcon;

  /**
   * The `balancePayPart` view.
   */
  @NonNull
  public final FlexboxLayout balancePayPart;

  /**
   * The `chatTipText` view.
   */
  @NonNull
  public final TextView chatTipText;

  /**
   * The `item1AutoSelIcon` view.
   */
  @NonNull
  public final ImageView item1AutoSelIcon;

  /**
   * The `item1AutoSelPart` view.
   */
  @NonNull
  public final FlexboxLayout item1AutoSelPart;

  /**
   * The `item1Money` view.
   */
  @NonNull
  public final TextView item1Money;

  /**
   * The `item1MoneyOld` view.
   */
  @NonNull
  public final TextView item1MoneyOld;

  /**
   * The `item1Part` view.
   */
  @NonNull
  public final QMUILinearLayout item1Part;

  /**
   * The `item1Time` view.
   */
  @NonNull
  public final TextView item1Time;

  /**
   * The `item2AutoSelIcon` view.
   */
  @NonNull
  public final ImageView item2AutoSelIcon;

  /**
   * The `item2AutoSelPart` view.
   */
  @NonNull
  public final FlexboxLayout item2AutoSelPart;

  /**
   * The `item2Money` view.
   */
  @NonNull
  public final TextView item2Money;

  /**
   * The `item2MoneyOld` view.
   */
  @NonNull
  public final TextView item2MoneyOld;

  /**
   * The `item2Part` view.
   */
  @NonNull
  public final QMUILinearLayout item2Part;

  /**
   * The `item2Time` view.
   */
  @NonNull
  public final TextView item2Time;

  /**
   * The `item3AutoSelIcon` view.
   */
  @NonNull
  public final ImageView item3AutoSelIcon;

  /**
   * The `item3AutoSelPart` view.
   */
  @NonNull
  public final FlexboxLayout item3AutoSelPart;

  /**
   * The `item3Money` view.
   */
  @NonNull
  public final TextView item3Money;

  /**
   * The `item3MoneyOld` view.
   */
  @NonNull
  public final TextView item3MoneyOld;

  /**
   * The `item3Part` view.
   */
  @NonNull
  public final QMUILinearLayout item3Part;

  /**
   * The `item3Time` view.
   */
  @NonNull
  public final TextView item3Time;

  /**
   * The `subBtn` view.
   */
  @NonNull
  public final Button subBtn;

  /**
   * The `vipAgreement` view.
   */
  @NonNull
  public final TextView vipAgreement;

  /**
   * The `weichatPayIcon` view.
   */
  @NonNull
  public final ImageView weichatPayIcon;

  /**
   * The `weichatPayPart` view.
   */
  @NonNull
  public final FlexboxLayout weichatPayPart;

  private PopupVipRechargeBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView aliPayIcon,
      @NonNull FlexboxLayout aliPayPart, @NonNull TextView autoPayAgreement,
      @NonNull ImageView balancePayIcon, @NonNull FlexboxLayout balancePayPart,
      @NonNull TextView chatTipText, @NonNull ImageView item1AutoSelIcon,
      @NonNull FlexboxLayout item1AutoSelPart, @NonNull TextView item1Money,
      @NonNull TextView item1MoneyOld, @NonNull QMUILinearLayout item1Part,
      @NonNull TextView item1Time, @NonNull ImageView item2AutoSelIcon,
      @NonNull FlexboxLayout item2AutoSelPart, @NonNull TextView item2Money,
      @NonNull TextView item2MoneyOld, @NonNull QMUILinearLayout item2Part,
      @NonNull TextView item2Time, @NonNull ImageView item3AutoSelIcon,
      @NonNull FlexboxLayout item3AutoSelPart, @NonNull TextView item3Money,
      @NonNull TextView item3MoneyOld, @NonNull QMUILinearLayout item3Part,
      @NonNull TextView item3Time, @NonNull Button subBtn, @NonNull TextView vipAgreement,
      @NonNull ImageView weichatPayIcon, @NonNull FlexboxLayout weichatPayPart) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliPayPart = aliPayPart;
    this.autoPayAgreement = autoPayAgreement;
    this.balancePayIcon = balancePayIcon;
    this.balancePayPart = balancePayPart;
    this.chatTipText = chatTipText;
    this.item1AutoSelIcon = item1AutoSelIcon;
    this.item1AutoSelPart = item1AutoSelPart;
    this.item1Money = item1Money;
    this.item1MoneyOld = item1MoneyOld;
    this.item1Part = item1Part;
    this.item1Time = item1Time;
    this.item2AutoSelIcon = item2AutoSelIcon;
    this.item2AutoSelPart = item2AutoSelPart;
    this.item2Money = item2Money;
    this.item2MoneyOld = item2MoneyOld;
    this.item2Part = item2Part;
    this.item2Time = item2Time;
    this.item3AutoSelIcon = item3AutoSelIcon;
    this.item3AutoSelPart = item3AutoSelPart;
    this.item3Money = item3Money;
    this.item3MoneyOld = item3MoneyOld;
    this.item3Part = item3Part;
    this.item3Time = item3Time;
    this.subBtn = subBtn;
    this.vipAgreement = vipAgreement;
    this.weichatPayIcon = weichatPayIcon;
    this.weichatPayPart = weichatPayPart;
  }

  /**
   * Returns the view that was passed to bind, typed as QMUILinearLayout because bind casts it so.
   * After inflate(inflater) this view has no parent, and the caller still has to place it
   * somewhere.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater has no container
   * from which to build the root's layout parameters, and the result is not attached anywhere.
   */
  @NonNull
  public static PopupVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates popup_vip_recharge and binds it. parent may be null only when attachToParent is
   * false; with attachToParent true, a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static PopupVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when parent is given; parent is passed only
    // so the root's layout parameters are built for that container. Attaching is done below by
    // hand so that the inflater returns the layout's own root rather than parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.popup_vip_recharge, parent, false);
    // With attachToParent true, the root is appended as the last child of parent before binding.
    // bind runs afterwards, so if a child id is missing, the view is already added to parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id, casts it to its declared type, and builds the
   * binding once all 28 are present. The lookups run in the fixed order below and stop at the
   * first missing one. A view of the wrong type fails its cast with a ClassCastException instead.
   * rootView itself must be a QMUILinearLayout, or the cast in the return statement throws.
   */
  @NonNull
  public static PopupVipRechargeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Labelled block: any break leaves it and falls through to the exception below, while success
    // returns from inside it. The throw is therefore reached only when a view is missing.
    missingId: {
      id = R.id.ali_pay_icon;
      ImageView aliPayIcon = (ImageView) rootView.findViewById(id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.ali_pay_part;
      FlexboxLayout aliPayPart = (FlexboxLayout) rootView.findViewById(id);
      if (aliPayPart == null) {
        break missingId;
      }

      id = R.id.auto_pay_agreement;
      TextView autoPayAgreement = (TextView) rootView.findViewById(id);
      if (autoPayAgreement == null) {
        break missingId;
      }

      id = R.id.balance_pay_icon;
      ImageView balancePayIcon = (ImageView) rootView.findViewById(id);
      if (balancePayIcon == null) {
        break missingId;
      }

      id = R.id.balance_pay_part;
      FlexboxLayout balancePayPart = (FlexboxLayout) rootView.findViewById(id);
      if (balancePayPart == null) {
        break missingId;
      }

      id = R.id.chat_tip_text;
      TextView chatTipText = (TextView) rootView.findViewById(id);
      if (chatTipText == null) {
        break missingId;
      }

      // The three item groups repeat the same six lookups (auto-select icon, auto-select part,
      // money, old money, part, time), with only the digit changing. Adding a group needs a field,
      // a constructor parameter, a block here and an argument in the return, all in matching
      // positions.
      id = R.id.item_1_auto_sel_icon;
      ImageView item1AutoSelIcon = (ImageView) rootView.findViewById(id);
      if (item1AutoSelIcon == null) {
        break missingId;
      }

      id = R.id.item_1_auto_sel_part;
      FlexboxLayout item1AutoSelPart = (FlexboxLayout) rootView.findViewById(id);
      if (item1AutoSelPart == null) {
        break missingId;
      }

      id = R.id.item_1_money;
      TextView item1Money = (TextView) rootView.findViewById(id);
      if (item1Money == null) {
        break missingId;
      }

      id = R.id.item_1_money_old;
      TextView item1MoneyOld = (TextView) rootView.findViewById(id);
      if (item1MoneyOld == null) {
        break missingId;
      }

      id = R.id.item_1_part;
      QMUILinearLayout item1Part = (QMUILinearLayout) rootView.findViewById(id);
      if (item1Part == null) {
        break missingId;
      }

      id = R.id.item_1_time;
      TextView item1Time = (TextView) rootView.findViewById(id);
      if (item1Time == null) {
        break missingId;
      }

      id = R.id.item_2_auto_sel_icon;
      ImageView item2AutoSelIcon = (ImageView) rootView.findViewById(id);
      if (item2AutoSelIcon == null) {
        break missingId;
      }

      id = R.id.item_2_auto_sel_part;
      FlexboxLayout item2AutoSelPart = (FlexboxLayout) rootView.findViewById(id);
      if (item2AutoSelPart == null) {
        break missingId;
      }

      id = R.id.item_2_money;
      TextView item2Money = (TextView) rootView.findViewById(id);
      if (item2Money == null) {
        break missingId;
      }

      id = R.id.item_2_money_old;
      TextView item2MoneyOld = (TextView) rootView.findViewById(id);
      if (item2MoneyOld == null) {
        break missingId;
      }

      id = R.id.item_2_part;
      QMUILinearLayout item2Part = (QMUILinearLayout) rootView.findViewById(id);
      if (item2Part == null) {
        break missingId;
      }

      id = R.id.item_2_time;
      TextView item2Time = (TextView) rootView.findViewById(id);
      if (item2Time == null) {
        break missingId;
      }

      id = R.id.item_3_auto_sel_icon;
      ImageView item3AutoSelIcon = (ImageView) rootView.findViewById(id);
      if (item3AutoSelIcon == null) {
        break missingId;
      }

      id = R.id.item_3_auto_sel_part;
      FlexboxLayout item3AutoSelPart = (FlexboxLayout) rootView.findViewById(id);
      if (item3AutoSelPart == null) {
        break missingId;
      }

      id = R.id.item_3_money;
      TextView item3Money = (TextView) rootView.findViewById(id);
      if (item3Money == null) {
        break missingId;
      }

      id = R.id.item_3_money_old;
      TextView item3MoneyOld = (TextView) rootView.findViewById(id);
      if (item3MoneyOld == null) {
        break missingId;
      }

      id = R.id.item_3_part;
      QMUILinearLayout item3Part = (QMUILinearLayout) rootView.findViewById(id);
      if (item3Part == null) {
        break missingId;
      }

      id = R.id.item_3_time;
      TextView item3Time = (TextView) rootView.findViewById(id);
      if (item3Time == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = (Button) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.vip_agreement;
      TextView vipAgreement = (TextView) rootView.findViewById(id);
      if (vipAgreement == null) {
        break missingId;
      }

      id = R.id.weichat_pay_icon;
      ImageView weichatPayIcon = (ImageView) rootView.findViewById(id);
      if (weichatPayIcon == null) {
        break missingId;
      }

      id = R.id.weichat_pay_part;
      FlexboxLayout weichatPayPart = (FlexboxLayout) rootView.findViewById(id);
      if (weichatPayPart == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The arguments follow the constructor's
      // parameter order, and rootView is cast so that getRoot can return the layout's real root
      // type.
      return new PopupVipRechargeBinding((QMUILinearLayout) rootView, aliPayIcon, aliPayPart,
          autoPayAgreement, balancePayIcon, balancePayPart, chatTipText, item1AutoSelIcon,
          item1AutoSelPart, item1Money, item1MoneyOld, item1Part, item1Time, item2AutoSelIcon,
          item2AutoSelPart, item2Money, item2MoneyOld, item2Part, item2Time, item3AutoSelIcon,
          item3AutoSelPart, item3Money, item3MoneyOld, item3Part, item3Time, subBtn, vipAgreement,
          weichatPayIcon, weichatPayPart);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // failing item_2_money lookup yields a name ending in id/item_2_money, so the message points
    // at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches inflate callers too, since both inflate overloads end in bind. The
    // message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
