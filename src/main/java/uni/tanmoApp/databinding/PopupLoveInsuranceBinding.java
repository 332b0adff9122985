/*
 * Gives typed access to the popup_love_insurance layout. It holds three pay groups (aliPay,
 * balancePay, weichatPay), each a FlexboxLayout part with an ImageView icon, plus a TextView for
 * loveMoneyVal and the Button subBtn. inflate turns the layout resource into views and passes the
 * root to bind, which finds all eight children by id before creating the binding. Callers that
 * already hold an inflated root can call bind on it directly. The root must be a QMUILinearLayout,
 * since bind casts it to that type.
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

public final class PopupLoveInsuranceBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Each pay group is looked up as two separate views, the part and its icon, and both must be
   * present for bind to succeed.
   */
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

  private PopupLoveInsuranceBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ImageView aliPayIcon, @NonNull FlexboxLayout aliPayPart,
      @NonNull ImageView balancePayIcon, @NonNull FlexboxLayout balancePayPart,
      @NonNull TextView loveMoneyVal, @NonNull Button subBtn, @NonNull ImageView weichatPayIcon,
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

  /**
   * Inflates with no parent, so the root's layout params from the layout are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static PopupLoveInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoveInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_love_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoveInsuranceBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Eight lookups run in id-name order, and the first missing one ends the block with id still
    // set to it. For example, a layout lacking balance_pay_part and sub_btn fails on
    // balance_pay_part, because the later lookups never run.
    missingId: {
      id = R.id.ali_pay_icon;
      ImageView aliPayIcon = rootView.findViewById(id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.ali_pay_part;
      FlexboxLayout aliPayPart = rootView.findViewById(id);
      if (aliPayPart == null) {
        break missingId;
      }

      id = R.id.balance_pay_icon;
      ImageView balancePayIcon = rootView.findViewById(id);
      if (balancePayIcon == null) {
        break missingId;
      }

      id = R.id.balance_pay_part;
      FlexboxLayout balancePayPart = rootView.findViewById(id);
      if (balancePayPart == null) {
        break missingId;
      }

      id = R.id.love_money_val;
      TextView loveMoneyVal = rootView.findViewById(id);
      if (loveMoneyVal == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.weichat_pay_icon;
      ImageView weichatPayIcon = rootView.findViewById(id);
      if (weichatPayIcon == null) {
        break missingId;
      }

      id = R.id.weichat_pay_part;
      FlexboxLayout weichatPayPart = rootView.findViewById(id);
      if (weichatPayPart == null) {
        break missingId;
      }

      return new PopupLoveInsuranceBinding((QMUILinearLayout) rootView, aliPayIcon, aliPayPart,
          balancePayIcon, balancePayPart, loveMoneyVal, subBtn, weichatPayIcon, weichatPayPart);
    }
    // getResourceName turns the numeric id into its package:id/name form, and the
    // NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
