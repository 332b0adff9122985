/*
 * Binds the activity_setting_account layout to two QMUIConstraintLayout sections, a FlexboxLayout
 * back control, the mobile-phone TextView and a top bar, under a QMUIWindowInsetLayout2 root.
 * Inflation goes through the three-argument inflate, which always hands the inflated root to bind.
 * bind resolves the five views in order and builds a binding only when all are present. Otherwise
 * it throws a NullPointerException whose message names the first missing id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * accountPart and screenPart share the QMUIConstraintLayout type and are told apart only by
   * their ids, account_part and screen_part.
   */
  @NonNull
  public final QMUIConstraintLayout accountPart;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final TextView mobilePhoneText;

  @NonNull
  public final QMUIConstraintLayout screenPart;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; it stores the references bind already verified and does no lookups of its own.
   */
  private ActivitySettingAccountBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIConstraintLayout accountPart, @NonNull FlexboxLayout backIcon,
      @NonNull TextView mobilePhoneText, @NonNull QMUIConstraintLayout screenPart,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.accountPart = accountPart;
    this.backIcon = backIcon;
    this.mobilePhoneText = mobilePhoneText;
    this.screenPart = screenPart;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the root has no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root. If parent were attached here, the
    // inflater would return parent, and bind would cast and search from it.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Checks run account_part, back_icon, mobile_phone_text, screen_part, topbar. With
    // mobile_phone_text and topbar both absent, the message names mobile_phone_text.
    missingId: {
      id = R.id.account_part;
      QMUIConstraintLayout accountPart = (QMUIConstraintLayout) rootView.findViewById(id);
      if (accountPart == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mobile_phone_text;
      TextView mobilePhoneText = (TextView) rootView.findViewById(id);
      if (mobilePhoneText == null) {
        break missingId;
      }

      id = R.id.screen_part;
      QMUIConstraintLayout screenPart = (QMUIConstraintLayout) rootView.findViewById(id);
      if (screenPart == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the passed-in root to be a QMUIWindowInsetLayout2; any other root type
      // throws ClassCastException here.
      return new ActivitySettingAccountBinding((QMUIWindowInsetLayout2) rootView, accountPart,
          backIcon, mobilePhoneText, screenPart, topbar);
    }
    // Only reachable by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
