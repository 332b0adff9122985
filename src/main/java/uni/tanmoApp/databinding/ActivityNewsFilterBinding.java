/*
 * Binds the news filter screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_news_filter, and bind resolves five required views (a back area, a text field,
 * a list, a refresh container and the top bar) into final fields. A missing id stops construction
 * with a NullPointerException that names it, and the root must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

public final class ActivityNewsFilterBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final RelativeLayout backPart;

  @NonNull
  public final EditText filterChatListEdit;

  @NonNull
  public final RecyclerView newsListLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutRefresh;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Called only from bind, after every view has been checked for null.
   */
  private ActivityNewsFilterBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull RelativeLayout backPart, @NonNull EditText filterChatListEdit,
      @NonNull RecyclerView newsListLayout, @NonNull SmartRefreshLayout refreshLayoutRefresh,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backPart = backPart;
    this.filterChatListEdit = filterChatListEdit;
    this.newsListLayout = newsListLayout;
    this.refreshLayoutRefresh = refreshLayoutRefresh;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks here with id left on that view's id. For example,
    // if news_list_layout is absent, back_part and filter_chat_list_edit pass, id becomes
    // R.id.news_list_layout, and the exception below names it.
    missingId: {
      id = R.id.back_part;
      RelativeLayout backPart = (RelativeLayout) rootView.findViewById(id);
      if (backPart == null) {
        break missingId;
      }

      id = R.id.filter_chat_list_edit;
      EditText filterChatListEdit = (EditText) rootView.findViewById(id);
      if (filterChatListEdit == null) {
        break missingId;
      }

      id = R.id.news_list_layout;
      RecyclerView newsListLayout = (RecyclerView) rootView.findViewById(id);
      if (newsListLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayoutRefresh;
      // If the view under this id is of another type, the cast throws ClassCastException rather
      // than the missing-view error.
      SmartRefreshLayout refreshLayoutRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a
      // QMUIWindowInsetLayout2.
      return new ActivityNewsFilterBinding((QMUIWindowInsetLayout2) rootView, backPart,
          filterChatListEdit, newsListLayout, refreshLayoutRefresh, topbar);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
