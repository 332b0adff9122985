/*
 * Binds the follow-list layout R.layout.activity_follow_list to eight typed views, among them a
 * RecyclerView, a SmartRefreshLayout and a RelativeLayout. The inflate methods inflate the layout
 * without attaching it, optionally add it to the parent, and then call bind. bind resolves the ids
 * in a fixed order and throws on the first one it cannot find. As a result, each field of a
 * returned binding refers to a view in the same inflated tree. The binding only holds references
 * and sets no adapters, listeners or text.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final ImageView chatFollowMarkBackage;

  /**
   * Held without an adapter or layout manager; a RecyclerView shows no items until both are set on
   * it.
   */
  @NonNull
  public final RecyclerView followList;

  @NonNull
  public final TextView followMeNum;

  @NonNull
  public final RelativeLayout maskVip;

  /**
   * The binding registers no refresh or load-more listeners on this layout, so any refresh
   * behaviour must be attached by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button showFollowMeBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ActivityFollowListBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull ImageView chatFollowMarkBackage,
      @NonNull RecyclerView followList, @NonNull TextView followMeNum,
      @NonNull RelativeLayout maskVip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button showFollowMeBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.chatFollowMarkBackage = chatFollowMarkBackage;
    this.followList = followList;
    this.followMeNum = followMeNum;
    this.maskVip = maskVip;
    this.refreshLayout = refreshLayout;
    this.showFollowMeBtn = showFollowMeBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent, which bind requires.
    // When attachToParent is true, the root is added afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks to the throw, and id keeps the failing id, so the message
    // names that view.
    missingId: {
      // The order of the checks decides which id is reported. If both mask_vip and topbar are
      // absent, only mask_vip is named, because it is checked first.
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.chat_follow_mark_backage;
      ImageView chatFollowMarkBackage = rootView.findViewById(id);
      if (chatFollowMarkBackage == null) {
        break missingId;
      }

      id = R.id.follow_list;
      RecyclerView followList = rootView.findViewById(id);
      if (followList == null) {
        break missingId;
      }

      id = R.id.follow_me_num;
      TextView followMeNum = rootView.findViewById(id);
      if (followMeNum == null) {
        break missingId;
      }

      id = R.id.mask_vip;
      RelativeLayout maskVip = rootView.findViewById(id);
      if (maskVip == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.show_follow_me_btn;
      Button showFollowMeBtn = rootView.findViewById(id);
      if (showFollowMeBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // All eight lookups passed; the cast throws ClassCastException if the root given to bind is
      // not a QMUIWindowInsetLayout2.
      return new ActivityFollowListBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          chatFollowMarkBackage, followList, followMeNum, maskVip, refreshLayout, showFollowMeBtn,
          topbar);
    }
    // Resolves the failed numeric id to its resource name and throws it as a NullPointerException,
    // so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
