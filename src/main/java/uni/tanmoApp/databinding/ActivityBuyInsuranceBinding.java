/*
 * Gives typed access to the views of R.layout.activity_buy_insurance. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance holds
 * non-null references. bind looks up ten required child views by id and hands them, with the cast
 * root, to the constructor. Callers then place getRoot() on screen and read the public fields,
 * five of which are EditText. A missing id stops the lookups at once and becomes a
 * NullPointerException that names it.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityBuyInsuranceBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts the view it receives to this
   * type, so the layout's root element must be a QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView checkboxBtn;

  @NonNull
  public final QMUIRelativeLayout loveAgreement;

  @NonNull
  public final EditText myIdCard;

  @NonNull
  public final EditText myName;

  @NonNull
  public final EditText otherPhone;

  @NonNull
  public final BaseButton subBtn;

  @NonNull
  public final EditText toIdCard;

  @NonNull
  public final EditText toName;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Stores the references without checking them; the checks all happen in bind before this is
   * called.
   */
  private ActivityBuyInsuranceBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull ImageView checkboxBtn,
      @NonNull QMUIRelativeLayout loveAgreement, @NonNull EditText myIdCard,
      @NonNull EditText myName, @NonNull EditText otherPhone, @NonNull BaseButton subBtn,
      @NonNull EditText toIdCard, @NonNull EditText toName, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.checkboxBtn = checkboxBtn;
    this.loveAgreement = loveAgreement;
    this.myIdCard = myIdCard;
    this.myName = myName;
    this.otherPhone = otherPhone;
    this.subBtn = subBtn;
    this.toIdCard = toIdCard;
    this.toName = toName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root and not the parent. Attaching is done
    // by hand below, which lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_buy_insurance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyInsuranceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Reaching the end of this block means all ten lookups succeeded. Example: if back_icon is
    // found but checkbox_btn is not, the block breaks with id still set to R.id.checkbox_btn, and
    // that is the name reported.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_btn;
      ImageView checkboxBtn = rootView.findViewById(id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.love_agreement;
      QMUIRelativeLayout loveAgreement = rootView.findViewById(id);
      if (loveAgreement == null) {
        break missingId;
      }

      id = R.id.my_id_card;
      EditText myIdCard = rootView.findViewById(id);
      if (myIdCard == null) {
        break missingId;
      }

      id = R.id.my_name;
      EditText myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.other_phone;
      EditText otherPhone = rootView.findViewById(id);
      if (otherPhone == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      BaseButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.to_id_card;
      EditText toIdCard = rootView.findViewById(id);
      if (toIdCard == null) {
        break missingId;
      }

      id = R.id.to_name;
      EditText toName = rootView.findViewById(id);
      if (toName == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a QMUIWindowInsetLayout2.
      return new ActivityBuyInsuranceBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          checkboxBtn, loveAgreement, myIdCard, myName, otherPhone, subBtn, toIdCard, toName,
          topbar);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
