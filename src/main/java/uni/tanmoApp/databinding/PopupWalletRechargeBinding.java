/*
 * Binds the views of the popup_wallet_recharge layout into typed fields: a QMUILinearLayout root,
 * the aliPay and weichat payment parts with their icons, a balanceNum text, a submit button, and
 * six recharge slots numbered 1 to 6. Each slot is made of a QMUIConstraintLayout part plus bean
 * and money texts. inflate builds the layout and passes its root to bind, and bind can also be
 * called on an existing root. bind resolves all 24 children before the private constructor runs,
 * so a returned instance never holds a null field.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.tanmoApp.R;

/**
 * A view Binding class for the popup_wallet_recharge layout file.
 */
public final class PopupWalletRechargeBinding implements ViewBinding {
  /**
   * The root view of the popup_wallet_recharge layout file. Generally, you can use the root view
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
   * The `balanceNum` view.
   */
  @NonNull
  public final TextView balanceNum;

  /**
   * The `rechargeBean1` view.
   */
  @NonNull
  public final TextView rechargeBean1;

  /**
   * The `rechargeBean2` view.
   */
  @NonNull
  public final TextView rechargeBean2;

  /**
   * The `rechargeBean3` view.
   */
  @NonNull
  public final TextView rechargeBean3;

  /**
   * The `rechargeBean4` view.
   */
  @NonNull
  public final TextView rechargeBean4;

  /**
   * The `rechargeBean5` view.
   */
  @NonNull
  public final TextView rechargeBean5;

  /**
   * The `rechargeBean6` view.
   */
  @NonNull
  public final TextView rechargeBean6;

  /**
   * The `rechargeMoney1` view.
   */
  @NonNull
  public final TextView rechargeMoney1;

  /**
   * The `rechargeMoney2` view.
   */
  @NonNull
  public final TextView rechargeMoney2;

  /**
   * The `rechargeMoney3` view.
   */
  @NonNull
  public final TextView rechargeMoney3;

  /**
   * The `rechargeMoney4` view.
   */
  @NonNull
  public final TextView rechargeMoney4;

  /**
   * The `rechargeMoney5` view.
   */
  @NonNull
  public final TextView rechargeMoney5;

  /**
   * The `rechargeMoney6` view.
   */
  @NonNull
  public final TextView rechargeMoney6;

  /**
   * The `rechargePart1` view.
   */
  @NonNull
  public final QMUIConstraintLayout rechargePart1;

  /**
   * The `rechargePart2` view.
   */
  @NonNull
  public final QMUIConstraintLayout rechargePart2;

  /**
   * The `rechargePart3` view.
   */
  @NonNull
  public final QMUIConstraintLayout rechargePart3;

  /**
   * The `rechargePart4` view.
   */
  @NonNull
  public final QMUIConstraintLayout rechargePart4;

  /**
   * The `rechargePart5` view.
   */
  @NonNull
  public final QMUIConstraintLayout rechargePart5;

  /**
   * The `rechargePart6` view.
   */
  @NonNull
  public final QMUIConstraintLayout rechargePart6;

  /**
   * The `subBtn` view.
   */
  @NonNull
  public final Button subBtn;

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

  /**
   * Private, and called only from bind's return statement once every lookup has succeeded.
   * Parameters are grouped by kind, not by slot: all six bean texts, then all six money texts,
   * then all six parts. Counting after rootView, slot 3's views therefore arrive as the 6th, 12th
   * and 18th arguments.
   */
  private PopupWalletRechargeBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ImageView aliPayIcon, @NonNull FlexboxLayout aliPayPart,
      @NonNull TextView balanceNum, @NonNull TextView rechargeBean1, @NonNull TextView rechargeBean2,
      @NonNull TextView rechargeBean3, @NonNull TextView rechargeBean4,
      @NonNull TextView rechargeBean5, @NonNull TextView rechargeBean6,
      @NonNull TextView rechargeMoney1, @NonNull TextView rechargeMoney2,
      @NonNull TextView rechargeMoney3, @NonNull TextView rechargeMoney4,
      @NonNull TextView rechargeMoney5, @NonNull TextView rechargeMoney6,
      @NonNull QMUIConstraintLayout rechargePart1, @NonNull QMUIConstraintLayout rechargePart2,
      @NonNull QMUIConstraintLayout rechargePart3, @NonNull QMUIConstraintLayout rechargePart4,
      @NonNull QMUIConstraintLayout rechargePart5, @NonNull QMUIConstraintLayout rechargePart6,
      @NonNull Button subBtn, @NonNull ImageView weichatPayIcon,
      @NonNull FlexboxLayout weichatPayPart) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliPayPart = aliPayPart;
    this.balanceNum = balanceNum;
    this.rechargeBean1 = rechargeBean1;
    this.rechargeBean2 = rechargeBean2;
    this.rechargeBean3 = rechargeBean3;
    this.rechargeBean4 = rechargeBean4;
    this.rechargeBean5 = rechargeBean5;
    this.rechargeBean6 = rechargeBean6;
    this.rechargeMoney1 = rechargeMoney1;
    this.rechargeMoney2 = rechargeMoney2;
    this.rechargeMoney3 = rechargeMoney3;
    this.rechargeMoney4 = rechargeMoney4;
    this.rechargeMoney5 = rechargeMoney5;
    this.rechargeMoney6 = rechargeMoney6;
    this.rechargePart1 = rechargePart1;
    this.rechargePart2 = rechargePart2;
    this.rechargePart3 = rechargePart3;
    this.rechargePart4 = rechargePart4;
    this.rechargePart5 = rechargePart5;
    this.rechargePart6 = rechargePart6;
    this.subBtn = subBtn;
    this.weichatPayIcon = weichatPayIcon;
    this.weichatPayPart = weichatPayPart;
  }

  /**
   * Returns the same view bind received, as the QMUILinearLayout it was cast to.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the returned root has no parent and no layout
   * parameters derived from a container.
   */
  @NonNull
  public static PopupWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates popup_wallet_recharge and binds it. A null parent is allowed only with attachToParent
   * false, since the attach step calls parent.addView.
   */
  @NonNull
  public static PopupWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent, when non-null, only supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.popup_wallet_recharge, parent, false);
    // The manual attach happens before bind. If a child id is missing, the root stays added to
    // parent while the NullPointerException propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 24 required children in a fixed order, casting each to its field's type. The
   * order is: the aliPay views, balanceNum, the bean, money and part views for slots 1 to 6, then
   * the button and the weichat views. The first null result ends the search, and a view of another
   * type fails its cast with a ClassCastException.
   */
  @NonNull
  public static PopupWalletRechargeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a complete set of
    // views returns from inside it.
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

      id = R.id.balance_num;
      TextView balanceNum = (TextView) rootView.findViewById(id);
      if (balanceNum == null) {
        break missingId;
      }

      // The slot number is the last character of each id. Slot n is split across three separate
      // runs of lookups (beans, then money, then parts) rather than grouped together.
      id = R.id.recharge_bean_1;
      TextView rechargeBean1 = (TextView) rootView.findViewById(id);
      if (rechargeBean1 == null) {
        break missingId;
      }

      id = R.id.recharge_bean_2;
      TextView rechargeBean2 = (TextView) rootView.findViewById(id);
      if (rechargeBean2 == null) {
        break missingId;
      }

      id = R.id.recharge_bean_3;
      TextView rechargeBean3 = (TextView) rootView.findViewById(id);
      if (rechargeBean3 == null) {
        break missingId;
      }

      id = R.id.recharge_bean_4;
      TextView rechargeBean4 = (TextView) rootView.findViewById(id);
      if (rechargeBean4 == null) {
        break missingId;
      }

      id = R.id.recharge_bean_5;
      TextView rechargeBean5 = (TextView) rootView.findViewById(id);
      if (rechargeBean5 == null) {
        break missingId;
      }

      id = R.id.recharge_bean_6;
      TextView rechargeBean6 = (TextView) rootView.findViewById(id);
      if (rechargeBean6 == null) {
        break missingId;
      }

      id = R.id.recharge_money_1;
      TextView rechargeMoney1 = (TextView) rootView.findViewById(id);
      if (rechargeMoney1 == null) {
        break missingId;
      }

      id = R.id.recharge_money_2;
      TextView rechargeMoney2 = (TextView) rootView.findViewById(id);
      if (rechargeMoney2 == null) {
        break missingId;
      }

      id = R.id.recharge_money_3;
      TextView rechargeMoney3 = (TextView) rootView.findViewById(id);
      if (rechargeMoney3 == null) {
        break missingId;
      }

      id = R.id.recharge_money_4;
      TextView rechargeMoney4 = (TextView) rootView.findViewById(id);
      if (rechargeMoney4 == null) {
        break missingId;
      }

      id = R.id.recharge_money_5;
      TextView rechargeMoney5 = (TextView) rootView.findViewById(id);
      if (rechargeMoney5 == null) {
        break missingId;
      }

      id = R.id.recharge_money_6;
      TextView rechargeMoney6 = (TextView) rootView.findViewById(id);
      if (rechargeMoney6 == null) {
        break missingId;
      }

      id = R.id.recharge_part_1;
      QMUIConstraintLayout rechargePart1 = (QMUIConstraintLayout) rootView.findViewById(id);
      if (rechargePart1 == null) {
        break missingId;
      }

      id = R.id.recharge_part_2;
      QMUIConstraintLayout rechargePart2 = (QMUIConstraintLayout) rootView.findViewById(id);
      if (rechargePart2 == null) {
        break missingId;
      }

      id = R.id.recharge_part_3;
      QMUIConstraintLayout rechargePart3 = (QMUIConstraintLayout) rootView.findViewById(id);
      if (rechargePart3 == null) {
        break missingId;
      }

      id = R.id.recharge_part_4;
      QMUIConstraintLayout rechargePart4 = (QMUIConstraintLayout) rootView.findViewById(id);
      if (rechargePart4 == null) {
        break missingId;
      }

      id = R.id.recharge_part_5;
      QMUIConstraintLayout rechargePart5 = (QMUIConstraintLayout) rootView.findViewById(id);
      if (rechargePart5 == null) {
        break missingId;
      }

      id = R.id.recharge_part_6;
      QMUIConstraintLayout rechargePart6 = (QMUIConstraintLayout) rootView.findViewById(id);
      if (rechargePart6 == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = (Button) rootView.findViewById(id);
      if (subBtn == null) {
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

      // Runs only when no lookup broke out. rootView is cast to QMUILinearLayout, so binding a
      // view whose root is another type throws a ClassCastException even after every child was
      // found.
      return new PopupWalletRechargeBinding((QMUILinearLayout) rootView, aliPayIcon, aliPayPart,
          balanceNum, rechargeBean1, rechargeBean2, rechargeBean3, rechargeBean4, rechargeBean5,
          rechargeBean6, rechargeMoney1, rechargeMoney2, rechargeMoney3, rechargeMoney4,
          rechargeMoney5, rechargeMoney6, rechargePart1, rechargePart2, rechargePart3, rechargePart4,
          rechargePart5, rechargePart6, subBtn, weichatPayIcon, weichatPayPart);
    }
    // Converts the id recorded at the failing lookup into its resource name, which is appended to
    // the exception message. For example, a missing recharge_money_4 gives a name ending in
    // id/recharge_money_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
