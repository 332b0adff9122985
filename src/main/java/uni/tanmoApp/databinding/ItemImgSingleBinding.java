/*
 * Wraps the item_img_single layout in a holder that keeps its LinearLayout root and one
 * QMUIRadiusImageView2, so callers reach the image through ivImg without calling findViewById
 * again. Both inflate overloads build the view tree and pass it to bind. bind finds the image by
 * id and stores both views in final fields.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.tanmoApp.R;

public final class ItemImgSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivImg;

  private ItemImgSingleBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the layout's own top view and not the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_img_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgSingleBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    missingId: {
      QMUIRadiusImageView2 ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemImgSingleBinding((LinearLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
