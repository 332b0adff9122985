/*
 * Inflates or wraps the second splash layout and holds its banner, flash image and the relative
 * layout around it. Unlike the other bindings, the root itself is exposed as flashView, so only
 * three ids are looked up. inflate leads into bind, which either builds the holder or throws,
 * naming the first missing id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import uni.tanmoApp.R;

public final class ActivitySplash2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Banner banner;

  public final ConstraintLayout flashView;

  public final ImageView flashViewImage;

  public final RelativeLayout flashViewPart;

  private ActivitySplash2Binding(ConstraintLayout rootView, Banner banner,
      ConstraintLayout flashView, ImageView flashViewImage, RelativeLayout flashViewPart) {
    this.rootView = rootView;
    this.banner = banner;
    this.flashView = flashView;
    this.flashViewImage = flashViewImage;
    this.flashViewPart = flashViewPart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplash2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplash2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. The root is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplash2Binding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // flashView is the root cast, not a lookup, so id is not updated and this entry can never be
      // reported missing. flashView and getRoot return the same object. A root of another type
      // fails with ClassCastException here, before flash_view_image is looked up.
      ConstraintLayout flashView = (ConstraintLayout) rootView;

      id = R.id.flash_view_image;
      ImageView flashViewImage = rootView.findViewById(R.id.flash_view_image);
      if (flashViewImage == null) {
        break missingId;
      }

      id = R.id.flash_view_part;
      RelativeLayout flashViewPart = rootView.findViewById(R.id.flash_view_part);
      if (flashViewPart == null) {
        break missingId;
      }

      // Reached only when banner, flash_view_image and flash_view_part were all found.
      return new ActivitySplash2Binding((ConstraintLayout) rootView, banner, flashView,
          flashViewImage, flashViewPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
