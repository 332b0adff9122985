/*
 * Binds the activity_privilege_vip layout to typed references for its back icon, submit button,
 * top bar and VIP end-time text, under a QMUIWindowInsetLayout2 root. Both inflate overloads end
 * in bind, and bind can also be called on a view tree that already exists. bind looks up each
 * child once, so the public fields are final and non-null for the binding's whole life. If any
 * view cannot be found, bind throws rather than returning a partial binding.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityPrivilegeVipBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button subBtn;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView vipEndTime;

  private ActivityPrivilegeVipBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull Button subBtn, @NonNull QMUITopBar topbar,
      @NonNull TextView vipEndTime) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.subBtn = subBtn;
    this.topbar = topbar;
    this.vipEndTime = vipEndTime;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot stays false
    // because with true the inflater returns parent itself, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_privilege_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeVipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the exact view that
    // was not found.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = (Button) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView vipEndTime = (TextView) rootView.findViewById(id);
      if (vipEndTime == null) {
        break missingId;
      }

      return new ActivityPrivilegeVipBinding((QMUIWindowInsetLayout2) rootView, backIcon, subBtn,
          topbar, vipEndTime);
    }
    // Reached only through a break. getResourceName gives a name like package:id/sub_btn when
    // sub_btn is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
