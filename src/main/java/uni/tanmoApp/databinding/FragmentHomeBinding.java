/*
 * Gives typed access to the top bar, pager, address text and two flexbox containers of the
 * fragment_home layout, whose root is a QMUIWindowInsetLayout2. inflate delegates to bind, which
 * finds the five children in a fixed order. It throws a NullPointerException naming the first one
 * it cannot find, so a returned binding holds all of them.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final TextView nowAddress;

  @NonNull
  public final FlexboxLayout screenPart;

  @NonNull
  public final FlexboxLayout selectAddress;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentHomeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull TextView nowAddress,
      @NonNull FlexboxLayout screenPart, @NonNull FlexboxLayout selectAddress,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.nowAddress = nowAddress;
    this.screenPart = screenPart;
    this.selectAddress = selectAddress;
    this.topbar = topbar;
  }

  /**
   * Returns the same root view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID of the current lookup out of this block. A break skips every later lookup
    // and the construction below.
    missingId: {
      id = R.id.contentViewPager;
      ViewPager2 contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.now_address;
      TextView nowAddress = rootView.findViewById(id);
      if (nowAddress == null) {
        break missingId;
      }

      id = R.id.screen_part;
      FlexboxLayout screenPart = rootView.findViewById(id);
      if (screenPart == null) {
        break missingId;
      }

      id = R.id.select_address;
      FlexboxLayout selectAddress = rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      // topbar is the last ID checked, so a missing top bar is only reported once all four earlier
      // views have been found.
      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((QMUIWindowInsetLayout2) rootView, contentViewPager,
          nowAddress, screenPart, selectAddress, topbar);
    }
    // Reached only through a break, so id refers to a view for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
