/*
 * Gives typed access to R.layout.activity_display_permissions: eleven required children under a
 * QMUIWindowInsetLayout2 root. Among them are four ConstraintLayout and ImageView pairs, all,
 * follow_me, follow_mutual and only_me, plus a FlexboxLayout, a QMUIButton and a QMUITopBar.
 * inflate builds the tree and always hands it to bind, which finds each child by id and then calls
 * the private constructor. Any missing child makes bind throw before a binding exists, so every
 * field of a returned instance is non-null.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityDisplayPermissionsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView allImage;

  @NonNull
  public final ConstraintLayout allPart;

  /**
   * Declared as FlexboxLayout because that is its type in this layout, unlike the ImageView used
   * under the same id in other bindings. A view of another type under back_icon would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final ImageView followMeImage;

  @NonNull
  public final ConstraintLayout followMePart;

  @NonNull
  public final ImageView followMutualImage;

  @NonNull
  public final ConstraintLayout followMutualPart;

  @NonNull
  public final ImageView onlyMeImage;

  @NonNull
  public final ConstraintLayout onlyMePart;

  @NonNull
  public final QMUIButton subSelectAddress;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Called only from bind, once all eleven lookups have returned non-null.
   */
  private ActivityDisplayPermissionsBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView allImage, @NonNull ConstraintLayout allPart,
      @NonNull FlexboxLayout backIcon, @NonNull ImageView followMeImage,
      @NonNull ConstraintLayout followMePart, @NonNull ImageView followMutualImage,
      @NonNull ConstraintLayout followMutualPart, @NonNull ImageView onlyMeImage,
      @NonNull ConstraintLayout onlyMePart, @NonNull QMUIButton subSelectAddress,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.allImage = allImage;
    this.allPart = allPart;
    this.backIcon = backIcon;
    this.followMeImage = followMeImage;
    this.followMePart = followMePart;
    this.followMutualImage = followMutualImage;
    this.followMutualPart = followMutualPart;
    this.onlyMeImage = onlyMeImage;
    this.onlyMePart = onlyMePart;
    this.subSelectAddress = subSelectAddress;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root itself, which is what bind needs.
    // The flag is honoured manually below.
    View root = inflater.inflate(R.layout.activity_display_permissions, parent, false);
    // parent must not be null when attaching, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayPermissionsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups run in the order listed, and the first null ends the block. Example: if
    // follow_me_part is absent, the four earlier lookups succeed, id holds R.id.follow_me_part,
    // and the exception names it without checking the later ids.
    missingId: {
      id = R.id.all_image;
      ImageView allImage = rootView.findViewById(id);
      if (allImage == null) {
        break missingId;
      }

      id = R.id.all_part;
      ConstraintLayout allPart = rootView.findViewById(id);
      if (allPart == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.follow_me_image;
      ImageView followMeImage = rootView.findViewById(id);
      if (followMeImage == null) {
        break missingId;
      }

      id = R.id.follow_me_part;
      ConstraintLayout followMePart = rootView.findViewById(id);
      if (followMePart == null) {
        break missingId;
      }

      id = R.id.follow_mutual_image;
      ImageView followMutualImage = rootView.findViewById(id);
      if (followMutualImage == null) {
        break missingId;
      }

      id = R.id.follow_mutual_part;
      ConstraintLayout followMutualPart = rootView.findViewById(id);
      if (followMutualPart == null) {
        break missingId;
      }

      id = R.id.only_me_image;
      ImageView onlyMeImage = rootView.findViewById(id);
      if (onlyMeImage == null) {
        break missingId;
      }

      id = R.id.only_me_part;
      ConstraintLayout onlyMePart = rootView.findViewById(id);
      if (onlyMePart == null) {
        break missingId;
      }

      id = R.id.sub_select_address;
      QMUIButton subSelectAddress = rootView.findViewById(id);
      if (subSelectAddress == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // QMUIWindowInsetLayout2.
      return new ActivityDisplayPermissionsBinding((QMUIWindowInsetLayout2) rootView, allImage,
          allPart, backIcon, followMeImage, followMePart, followMutualImage, followMutualPart,
          onlyMeImage, onlyMePart, subSelectAddress, topbar);
    }
    // Reached only by a break. The stored id is converted into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
