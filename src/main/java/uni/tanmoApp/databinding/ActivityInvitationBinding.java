/*
 * Binds the six required views of the activity_invitation layout to final fields: a back icon and
 * its image, a top bar, two ImageView buttons and a BaseButton. inflate inflates the layout and
 * passes its root to bind. bind checks each ID in turn and either builds the binding or throws,
 * naming the first missing one. The root must be a QMUIWindowInsetLayout2, which getRoot returns.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

/**
 * Instances are immutable and can only be produced by bind, the sole caller of the private
 * constructor.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * Typed as the app's BaseButton, so the layout must declare this view with that class for the
   * lookup result to fit.
   */
  @NonNull
  public final BaseButton addUserInfoTo2Btn;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final ImageView backIconImg;

  @NonNull
  public final ImageView qqLoginBtn;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final ImageView weixinLoginBtn;

  /**
   * Stores views that bind has already verified as non-null.
   */
  private ActivityInvitationBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull BaseButton addUserInfoTo2Btn, @NonNull FlexboxLayout backIcon,
      @NonNull ImageView backIconImg, @NonNull ImageView qqLoginBtn, @NonNull QMUITopBar topbar,
      @NonNull ImageView weixinLoginBtn) {
    this.rootView = rootView;
    this.addUserInfoTo2Btn = addUserInfoTo2Btn;
    this.backIcon = backIcon;
    this.backIconImg = backIconImg;
    this.qqLoginBtn = qqLoginBtn;
    this.topbar = topbar;
    this.weixinLoginBtn = weixinLoginBtn;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    // Attaching is done manually, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // IDs are checked from addUserInfoTo2Btn through weixin_login_btn; a break leaves id at the
    // first one not found.
    missingId: {
      id = R.id.addUserInfoTo2Btn;
      BaseButton addUserInfoTo2Btn = rootView.findViewById(id);
      if (addUserInfoTo2Btn == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_icon_img;
      ImageView backIconImg = rootView.findViewById(id);
      if (backIconImg == null) {
        break missingId;
      }

      id = R.id.qq_login_btn;
      ImageView qqLoginBtn = rootView.findViewById(id);
      if (qqLoginBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.weixin_login_btn;
      ImageView weixinLoginBtn = rootView.findViewById(id);
      if (weixinLoginBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is a different view type.
      return new ActivityInvitationBinding((QMUIWindowInsetLayout2) rootView, addUserInfoTo2Btn,
          backIcon, backIconImg, qqLoginBtn, topbar, weixinLoginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resolved package:id/name, for example ending in id/qq_login_btn
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
