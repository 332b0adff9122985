/*
 * Binds the popup_activity layout: a QMUILinearLayout root with three icon-and-row pairs (aliPay,
 * balancePay, weichatPay), the loveMoneyVal text and the subBtn button. inflate creates the tree
 * and hands it to bind. bind looks up each of the eight children by id in turn and throws on the
 * first one missing. Otherwise it returns a holder whose public final fields let callers toggle
 * icons, set the amount text and listen on the rows and button without further lookups.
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

public final class PopupActivityBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView aliPayIcon;

  @NonNull
  public final FlexboxLayout aliPayPart;

  @NonNull
  public final ImageView balancePayIcon;

  @NonNull
  public final FlexboxLayout balancePayPart;

  @NonNull
  public final TextView loveMoneyVal;

  @NonNull
  public final Button subBtn;

  @NonNull
  public final ImageView weichatPayIcon;

  @NonNull
  public final FlexboxLayout weichatPayPart;

  /**
   * Private constructor: callers obtain a holder through inflate or bind, which guarantee all nine
   * views are non-null.
   */
  private PopupActivityBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView aliPayIcon,
      @NonNull FlexboxLayout aliPayPart, @NonNull ImageView balancePayIcon,
      @NonNull FlexboxLayout balancePayPart, @NonNull TextView loveMoneyVal,
      @NonNull Button subBtn, @NonNull ImageView weichatPayIcon,
      @NonNull FlexboxLayout weichatPayPart) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliPayPart = aliPayPart;
    this.balancePayIcon = balancePayIcon;
    this.balancePayPart = balancePayPart;
    this.loveMoneyVal = loveMoneyVal;
    this.subBtn = subBtn;
    this.weichatPayIcon = weichatPayIcon;
    this.weichatPayPart = weichatPayPart;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the popup's own root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivityBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    // Lookups follow field order: ali_pay_icon, ali_pay_part, balance_pay_icon, balance_pay_part,
    // love_money_val, sub_btn, weichat_pay_icon, weichat_pay_part. For example, with sub_btn and
    // weichat_pay_part both absent, five lookups succeed and sub_btn is reported.
    missingId: {
      ImageView aliPayIcon = rootView.findViewById(R.id.ali_pay_icon);
      if (aliPayIcon == null) {
        id = R.id.ali_pay_icon;
        break missingId;
      }

      FlexboxLayout aliPayPart = rootView.findViewById(R.id.ali_pay_part);
      if (aliPayPart == null) {
        id = R.id.ali_pay_part;
        break missingId;
      }

      ImageView balancePayIcon = rootView.findViewById(R.id.balance_pay_icon);
      if (balancePayIcon == null) {
        id = R.id.balance_pay_icon;
        break missingId;
      }

      FlexboxLayout balancePayPart = rootView.findViewById(R.id.balance_pay_part);
      if (balancePayPart == null) {
        id = R.id.balance_pay_part;
        break missingId;
      }

      TextView loveMoneyVal = rootView.findViewById(R.id.love_money_val);
      if (loveMoneyVal == null) {
        id = R.id.love_money_val;
        break missingId;
      }

      // Typed as Button, so the view with this id must be a Button or a subclass, or the
      // assignment fails with ClassCastException.
      Button subBtn = rootView.findViewById(R.id.sub_btn);
      if (subBtn == null) {
        id = R.id.sub_btn;
        break missingId;
      }

      ImageView weichatPayIcon = rootView.findViewById(R.id.weichat_pay_icon);
      if (weichatPayIcon == null) {
        id = R.id.weichat_pay_icon;
        break missingId;
      }

      FlexboxLayout weichatPayPart = rootView.findViewById(R.id.weichat_pay_part);
      if (weichatPayPart == null) {
        id = R.id.weichat_pay_part;
        break missingId;
      }

      // The root cast happens only after all eight children are found. A non-QMUILinearLayout root
      // throws ClassCastException.
      return new PopupActivityBinding((QMUILinearLayout) rootView, aliPayIcon, aliPayPart,
          balancePayIcon, balancePayPart, loveMoneyVal, subBtn, weichatPayIcon, weichatPayPart);
    }
    // id is set on every path that reaches this line, so the name matches the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
