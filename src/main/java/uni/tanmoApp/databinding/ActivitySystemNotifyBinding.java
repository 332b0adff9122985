/*
 * Inflates or wraps the system-notification screen and holds its back icon and its image, and a
 * first-notify block with title, time and detail text. It also holds a SmartRefreshLayout, the
 * RecyclerView list and the top bar. inflate leads into bind, which checks nine ids in order and
 * either builds the holder or throws a NullPointerException naming the first id not found. The
 * root must be a QMUIWindowInsetLayout2, since both getRoot's return type and bind's cast depend
 * on it.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

public final class ActivitySystemNotifyBinding implements ViewBinding {
  private final QMUIWindowInsetLayout2 rootView;

  public final FlexboxLayout backIcon;

  public final ImageView backIconImg;

  public final FlexboxLayout firstNotify;

  public final TextView firstNotifyDetail;

  public final TextView firstNotifyTime;

  public final TextView firstNotifyTitle;

  /**
   * refreshLayoutRefresh and systemNotifyList are looked up separately from the root. The binding
   * does not check how the two are nested in the layout.
   */
  public final SmartRefreshLayout refreshLayoutRefresh;

  public final RecyclerView systemNotifyList;

  public final QMUITopBar topbar;

  private ActivitySystemNotifyBinding(QMUIWindowInsetLayout2 rootView, FlexboxLayout backIcon,
      ImageView backIconImg, FlexboxLayout firstNotify, TextView firstNotifyDetail,
      TextView firstNotifyTime, TextView firstNotifyTitle, SmartRefreshLayout refreshLayoutRefresh,
      RecyclerView systemNotifyList, QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backIconImg = backIconImg;
    this.firstNotify = firstNotify;
    this.firstNotifyDetail = firstNotifyDetail;
    this.firstNotifyTime = firstNotifyTime;
    this.firstNotifyTitle = firstNotifyTitle;
    this.refreshLayoutRefresh = refreshLayoutRefresh;
    this.systemNotifyList = systemNotifyList;
    this.topbar = topbar;
  }

  @Override
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  public static ActivitySystemNotifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySystemNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // add happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySystemNotifyBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides the message. With first_notify_title and topbar both absent, id is
    // R.id.first_notify_title at the break, so the message names it in
    // package:id/first_notify_title form and topbar is never checked.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_icon_img;
      ImageView backIconImg = rootView.findViewById(R.id.back_icon_img);
      if (backIconImg == null) {
        break missingId;
      }

      id = R.id.first_notify;
      FlexboxLayout firstNotify = rootView.findViewById(R.id.first_notify);
      if (firstNotify == null) {
        break missingId;
      }

      id = R.id.first_notify_detail;
      TextView firstNotifyDetail = rootView.findViewById(R.id.first_notify_detail);
      if (firstNotifyDetail == null) {
        break missingId;
      }

      id = R.id.first_notify_time;
      TextView firstNotifyTime = rootView.findViewById(R.id.first_notify_time);
      if (firstNotifyTime == null) {
        break missingId;
      }

      id = R.id.first_notify_title;
      TextView firstNotifyTitle = rootView.findViewById(R.id.first_notify_title);
      if (firstNotifyTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayoutRefresh;
      SmartRefreshLayout refreshLayoutRefresh = rootView.findViewById(R.id.refreshLayoutRefresh);
      if (refreshLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.system_notify_list;
      RecyclerView systemNotifyList = rootView.findViewById(R.id.system_notify_list);
      if (systemNotifyList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // The argument order must follow the constructor. The three TextView parameters are
      // adjacent, so swapping them would still compile.
      return new ActivitySystemNotifyBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          backIconImg, firstNotify, firstNotifyDetail, firstNotifyTime, firstNotifyTitle,
          refreshLayoutRefresh, systemNotifyList, topbar);
    }
    // getResourceName resolves the stored id against the root's resources. This line is reached
    // only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
