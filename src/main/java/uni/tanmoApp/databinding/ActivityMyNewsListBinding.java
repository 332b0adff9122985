/*
 * Gives typed access to the activity_my_news_list layout: a clickable back area, a RecyclerView,
 * the SmartRefreshLayout around it, a send button and a top bar. Both inflate methods pass the new
 * tree to bind, which checks five ids in order and builds the object only if each is found.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMyNewsListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  /**
   * Only the reference is stored; no adapter, layout manager or refresh listener is set here, so
   * the owner of the binding has to configure the list and the refresh layout.
   */
  @NonNull
  public final RecyclerView myNewsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendNewsBtn;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityMyNewsListBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull RecyclerView myNewsList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sendNewsBtn,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.myNewsList = myNewsList;
    this.refreshLayout = refreshLayout;
    this.sendNewsBtn = sendNewsBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root, which bind needs; the
    // parent still supplies the type of layout params the root gets.
    View root = inflater.inflate(R.layout.activity_my_news_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is back_icon, my_news_list, refresh_layout, send_news_btn, topbar; if refresh_layout
   * were missing, two lookups would pass and the exception would name refresh_layout.
   */
  @NonNull
  public static ActivityMyNewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.my_news_list;
      RecyclerView myNewsList = (RecyclerView) rootView.findViewById(id);
      if (myNewsList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_news_btn;
      TextView sendNewsBtn = (TextView) rootView.findViewById(id);
      if (sendNewsBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the tree's root is a
      // QMUIWindowInsetLayout2.
      return new ActivityMyNewsListBinding((QMUIWindowInsetLayout2) rootView, backIcon, myNewsList,
          refreshLayout, sendNewsBtn, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
