/*
 * Binds a layout holding a single PhotoView under show_img to a final field. inflate builds
 * R.layout.activity_photo_viewer_list and passes its root to bind, which requires that view to
 * exist and the root to be a ConstraintLayout. A missing view raises a NullPointerException that
 * names show_img.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import uni.tanmoApp.R;

public final class ActivityPhotoViewerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView showImg;

  private ActivityPhotoViewerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView showImg) {
    this.rootView = rootView;
    this.showImg = showImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false sizes the root for that parent without
    // adding it. addView below runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_photo_viewer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only possible failure here is show_img missing; the break leaves id set to it for the
    // message below.
    missingId: {
      id = R.id.show_img;
      PhotoView showImg = (PhotoView) rootView.findViewById(id);
      if (showImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPhotoViewerListBinding((ConstraintLayout) rootView, showImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
