/*
 * Binds the privilege screen's layout to four required views: a back area, two buttons and the top
 * bar. inflate creates R.layout.activity_privilege and hands the root to bind, which resolves the
 * ids in order and throws a NullPointerException naming the first one that is absent. The root
 * must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityPrivilegeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final Button goRecommDetail;

  @NonNull
  public final Button goVipDetail;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; bind is the only caller, and it has already checked each view for null.
   */
  private ActivityPrivilegeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull Button goRecommDetail,
      @NonNull Button goVipDetail, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.goRecommDetail = goRecommDetail;
    this.goVipDetail = goVipDetail;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. The manual addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if go_vip_detail is missing, back_icon and
    // go_recomm_detail are found, id is then set to go_vip_detail, the null result breaks out, and
    // topbar is never looked up.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.go_recomm_detail;
      Button goRecommDetail = (Button) rootView.findViewById(id);
      if (goRecommDetail == null) {
        break missingId;
      }

      id = R.id.go_vip_detail;
      Button goVipDetail = (Button) rootView.findViewById(id);
      if (goVipDetail == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast throws ClassCastException for
      // any other root type.
      return new ActivityPrivilegeBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          goRecommDetail, goVipDetail, topbar);
    }
    // Resolves the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
