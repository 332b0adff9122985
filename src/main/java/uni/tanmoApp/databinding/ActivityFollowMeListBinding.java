/*
 * Binds the views of the activity_follow_me_list layout to typed final fields so callers reach
 * them without repeated lookups. Callers either use inflate, which inflates the layout and passes
 * its root to bind, or call bind on a view that was inflated elsewhere. bind resolves nine
 * required IDs in a fixed order and builds the instance only when every one is found. Otherwise it
 * throws, naming the first absent ID. The layout's root must be a QMUIWindowInsetLayout2, and
 * getRoot returns it, for example to be set as the content view.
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

/**
 * Instances are immutable: every field is assigned once by the private constructor, and bind is
 * the only code that calls it.
 */
public final class ActivityFollowMeListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final ImageView backIconImg;

  @NonNull
  public final ImageView chatFollowMarkBackage;

  @NonNull
  public final RecyclerView followMeList;

  @NonNull
  public final TextView followMeNum;

  @NonNull
  public final RelativeLayout maskVip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button showFollowMeBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Receives views that bind has already checked for null; it performs no checks of its own.
   */
  private ActivityFollowMeListBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull ImageView backIconImg,
      @NonNull ImageView chatFollowMarkBackage, @NonNull RecyclerView followMeList,
      @NonNull TextView followMeNum, @NonNull RelativeLayout maskVip,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Button showFollowMeBtn,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backIconImg = backIconImg;
    this.chatFollowMarkBackage = chatFollowMarkBackage;
    this.followMeList = followMeList;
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

  /**
   * With no parent, the root gets no layout params from a container and is attached to nothing
   * until the caller adds it.
   */
  @NonNull
  public static ActivityFollowMeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_follow_me_list, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree of rootView, so the required views may sit at any
   * depth, not only as direct children.
   */
  @NonNull
  public static ActivityFollowMeListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, which is
    // what the message below reports; reaching the return means all nine lookups succeeded.
    missingId: {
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

      id = R.id.chat_follow_mark_backage;
      ImageView chatFollowMarkBackage = rootView.findViewById(id);
      if (chatFollowMarkBackage == null) {
        break missingId;
      }

      id = R.id.follow_me_list;
      RecyclerView followMeList = rootView.findViewById(id);
      if (followMeList == null) {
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

      id = R.id.refreshLayout;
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

      // This cast throws ClassCastException if the root is another view type, even when every
      // child ID was found.
      return new ActivityFollowMeListBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          backIconImg, chatFollowMarkBackage, followMeList, followMeNum, maskVip, refreshLayout,
          showFollowMeBtn, topbar);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/topbar for a
    // failed topbar lookup, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
