/*
 * Binds the component_custom_posi layout: two text views and an image, namely address, posi_img
 * and title, under a LinearLayout root. The inflate overloads create the tree and hand it to bind.
 * bind resolves the children in that order. It either returns the holder or throws, naming the
 * first missing id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class ComponentCustomPosiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView posiImg;

  @NonNull
  public final TextView title;

  private ComponentCustomPosiBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView posiImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.posiImg = posiImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomPosiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomPosiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment, when asked for, happens through the
    // explicit addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.component_custom_posi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomPosiBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.posi_img;
      ImageView posiImg = rootView.findViewById(id);
      if (posiImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root class throws ClassCastException here
      // even with all children present.
      return new ComponentCustomPosiBinding((LinearLayout) rootView, address, posiImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
