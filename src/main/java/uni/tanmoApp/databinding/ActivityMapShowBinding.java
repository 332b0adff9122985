/*
 * Gives typed access to the activity_map_show layout, exposing a back icon, a map view, a
 * navigation button and a top bar under a QMUIWindowInsetLayout2 root. Both inflate methods end in
 * bind, which checks the four ids in order and builds the object only when every one is found.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityMapShowBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Only the reference is stored; nothing in this class forwards lifecycle calls to the MapView,
   * so that is left to whoever owns the binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final BaseButton navigation;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityMapShowBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull MapView map, @NonNull BaseButton navigation,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.map = map;
    this.navigation = navigation;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_show, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is back_icon, map, navigation, topbar; if both map and topbar were absent, the
   * exception would name only map, because the block is left at the first null.
   */
  @NonNull
  public static ActivityMapShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navigation;
      BaseButton navigation = (BaseButton) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a QMUIWindowInsetLayout2, even when all
      // four children were found.
      return new ActivityMapShowBinding((QMUIWindowInsetLayout2) rootView, backIcon, map,
          navigation, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
