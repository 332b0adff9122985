/*
 * Gives typed access to the activity_my_auth layout: a back icon, a top bar, and four sections
 * (car, edu, house, name), each held as a container paired with a TextView. Both inflate methods
 * pass the new tree to bind, which looks up ten ids in a fixed order and builds the object only if
 * all of them resolve. The root must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityMyAuthBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Each section's container and its TextView are looked up separately from the root, so nothing
   * here requires the text to sit inside its own container.
   */
  @NonNull
  public final QMUIConstraintLayout carAuth;

  @NonNull
  public final TextView carAuthText;

  @NonNull
  public final QMUIConstraintLayout eduAuth;

  @NonNull
  public final TextView eduAuthText;

  @NonNull
  public final QMUIConstraintLayout houseAuth;

  @NonNull
  public final TextView houseAuthText;

  @NonNull
  public final QMUIConstraintLayout nameAuth;

  @NonNull
  public final TextView nameAuthText;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; bind is its only caller and passes views that have already been checked against null.
   */
  private ActivityMyAuthBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull QMUIConstraintLayout carAuth,
      @NonNull TextView carAuthText, @NonNull QMUIConstraintLayout eduAuth,
      @NonNull TextView eduAuthText, @NonNull QMUIConstraintLayout houseAuth,
      @NonNull TextView houseAuthText, @NonNull QMUIConstraintLayout nameAuth,
      @NonNull TextView nameAuthText, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.carAuth = carAuth;
    this.carAuthText = carAuthText;
    this.eduAuth = eduAuth;
    this.eduAuthText = eduAuthText;
    this.houseAuth = houseAuth;
    this.houseAuthText = houseAuthText;
    this.nameAuth = nameAuth;
    this.nameAuthText = nameAuthText;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to the parent
    // while returning the layout's own root; attaching inside inflate would return the parent
    // instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_my_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten ids are checked in order: back_icon, then the four container and text pairs, then topbar.
   * For example, if name_auth_text were missing, eight lookups would succeed, the ninth would
   * break out, and topbar would never be searched for.
   */
  @NonNull
  public static ActivityMyAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.car_auth;
      QMUIConstraintLayout carAuth = (QMUIConstraintLayout) rootView.findViewById(id);
      if (carAuth == null) {
        break missingId;
      }

      id = R.id.car_auth_text;
      TextView carAuthText = (TextView) rootView.findViewById(id);
      if (carAuthText == null) {
        break missingId;
      }

      id = R.id.edu_auth;
      QMUIConstraintLayout eduAuth = (QMUIConstraintLayout) rootView.findViewById(id);
      if (eduAuth == null) {
        break missingId;
      }

      id = R.id.edu_auth_text;
      TextView eduAuthText = (TextView) rootView.findViewById(id);
      if (eduAuthText == null) {
        break missingId;
      }

      id = R.id.house_auth;
      QMUIConstraintLayout houseAuth = (QMUIConstraintLayout) rootView.findViewById(id);
      if (houseAuth == null) {
        break missingId;
      }

      id = R.id.house_auth_text;
      TextView houseAuthText = (TextView) rootView.findViewById(id);
      if (houseAuthText == null) {
        break missingId;
      }

      id = R.id.name_auth;
      QMUIConstraintLayout nameAuth = (QMUIConstraintLayout) rootView.findViewById(id);
      if (nameAuth == null) {
        break missingId;
      }

      id = R.id.name_auth_text;
      TextView nameAuthText = (TextView) rootView.findViewById(id);
      if (nameAuthText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast fails with ClassCastException if
      // the tree's root is another type.
      return new ActivityMyAuthBinding((QMUIWindowInsetLayout2) rootView, backIcon, carAuth,
          carAuthText, eduAuth, eduAuthText, houseAuth, houseAuthText, nameAuth, nameAuthText,
          topbar);
    }
    // The message uses the resource name of the last id tried, which tells the reader which layout
    // entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
