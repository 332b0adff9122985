/*
 * Gives typed access to the activity_my_setting layout: three section containers, a back area, a
 * logout button and a top bar under a QMUIWindowInsetLayout2 root. Both inflate methods build the
 * tree and pass it to bind, which checks six ids in order and only then calls the private
 * constructor.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIConstraintLayout aboutUs;

  @NonNull
  public final QMUIConstraintLayout accountPart;

  /**
   * R.id.back_icon is one id shared by every layout, so its type comes from this layout alone:
   * here it must be a FlexboxLayout, while the map layout's binding casts the same id to
   * ImageView.
   */
  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final BaseButton logoutBtn;

  @NonNull
  public final QMUIConstraintLayout screenPart;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityMySettingBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIConstraintLayout aboutUs, @NonNull QMUIConstraintLayout accountPart,
      @NonNull FlexboxLayout backIcon, @NonNull BaseButton logoutBtn,
      @NonNull QMUIConstraintLayout screenPart, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountPart = accountPart;
    this.backIcon = backIcon;
    this.logoutBtn = logoutBtn;
    this.screenPart = screenPart;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view, while the parent still
    // decides which kind of layout params that root gets.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is about_us, account_part, back_icon, logout_btn, screen_part, topbar; if logout_btn and
   * topbar were both missing, the exception names only logout_btn.
   */
  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about_us;
      QMUIConstraintLayout aboutUs = (QMUIConstraintLayout) rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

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

      id = R.id.logout_btn;
      BaseButton logoutBtn = (BaseButton) rootView.findViewById(id);
      if (logoutBtn == null) {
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

      return new ActivityMySettingBinding((QMUIWindowInsetLayout2) rootView, aboutUs, accountPart,
          backIcon, logoutBtn, screenPart, topbar);
    }
    // id holds the last id tried before the break, so the message reports that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
