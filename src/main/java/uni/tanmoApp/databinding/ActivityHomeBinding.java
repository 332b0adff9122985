/*
 * Binds the three required views of the activity_home layout to final fields. inflate inflates the
 * layout and delegates to bind. bind looks up each ID in the root's subtree and either builds the
 * binding or throws, naming the first absent ID. The root must be a QMUIWindowInsetLayout2, which
 * getRoot returns.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import uni.tanmoApp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout isVersion;

  @NonNull
  public final QMUIViewPager pager;

  @NonNull
  public final QMUITabSegment tabs;

  private ActivityHomeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout isVersion, @NonNull QMUIViewPager pager,
      @NonNull QMUITabSegment tabs) {
    this.rootView = rootView;
    this.isVersion = isVersion;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself; any attaching happens on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Checks run in the order is_version, pager, tabs; when several are absent, only the first of
    // these is reported.
    missingId: {
      id = R.id.is_version;
      FlexboxLayout isVersion = rootView.findViewById(id);
      if (isVersion == null) {
        break missingId;
      }

      id = R.id.pager;
      QMUIViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      QMUITabSegment tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a QMUIWindowInsetLayout2.
      return new ActivityHomeBinding((QMUIWindowInsetLayout2) rootView, isVersion, pager, tabs);
    }
    // getResourceName yields the full package:id/name form, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
