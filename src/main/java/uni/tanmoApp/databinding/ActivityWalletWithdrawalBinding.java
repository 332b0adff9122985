/*
 * Binds the activity_wallet_withdrawal layout to typed references: three text inputs, two flexbox
 * containers, a BaseButton and a top bar, all under a QMUIWindowInsetLayout2 root. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order. It then either builds the immutable holder or throws, naming the first id it could
 * not find.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityWalletWithdrawalBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EditText alipayEdit;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final FlexboxLayout resetMoneyBtn;

  @NonNull
  public final BaseButton subBtn;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityWalletWithdrawalBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull EditText alipayEdit, @NonNull FlexboxLayout backIcon,
      @NonNull EditText moneyEdit, @NonNull EditText nameText,
      @NonNull FlexboxLayout resetMoneyBtn, @NonNull BaseButton subBtn,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.alipayEdit = alipayEdit;
    this.backIcon = backIcon;
    this.moneyEdit = moneyEdit;
    this.nameText = nameText;
    this.resetMoneyBtn = resetMoneyBtn;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size the root with the parent's layout params, but
    // attaching is always left false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_wallet_withdrawal, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name the exact missing view. For
      // example, if back_icon is absent, id still holds R.id.back_icon when the break fires.
      id = R.id.alipay_edit;
      EditText alipayEdit = rootView.findViewById(id);
      if (alipayEdit == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.money_edit;
      EditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.reset_money_btn;
      FlexboxLayout resetMoneyBtn = rootView.findViewById(id);
      if (resetMoneyBtn == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      BaseButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root must really be a QMUIWindowInsetLayout2. Otherwise this cast throws
      // ClassCastException even when all seven children were found.
      return new ActivityWalletWithdrawalBinding((QMUIWindowInsetLayout2) rootView, alipayEdit,
          backIcon, moneyEdit, nameText, resetMoneyBtn, subBtn, topbar);
    }
    // Reached only when a lookup returned null. getResourceName turns the int id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
