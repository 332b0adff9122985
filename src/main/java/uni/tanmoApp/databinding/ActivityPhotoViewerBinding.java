/*
 * Binds the photo viewer layout, whose only required child is a ViewPager2 under banner_container,
 * to a final field. inflate creates the tree from R.layout.activity_photo_viewer and delegates to
 * bind. bind throws a NullPointerException naming the id if the pager is absent, and requires the
 * root to be a ConstraintLayout.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import uni.tanmoApp.R;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerContainer;

  private ActivityPhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root view. The parent is added to only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so when the break path is taken, id can only be banner_container.
    missingId: {
      id = R.id.banner_container;
      ViewPager2 bannerContainer = (ViewPager2) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPhotoViewerBinding((ConstraintLayout) rootView, bannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
