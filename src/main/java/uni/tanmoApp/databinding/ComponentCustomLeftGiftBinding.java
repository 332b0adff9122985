/*
 * Binds the component_custom_left_gift layout, using the same gift_img, gift_price and gift_text
 * ids and FlexboxLayout root as the plain gift layout. Because the ids are shared, the two layouts
 * resolve in the same way. Only the layout resource that inflate loads differs. bind checks the
 * three children in order, then either builds the holder or throws naming the first missing one.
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

import com.google.android.flexbox.FlexboxLayout;

import uni.tanmoApp.R;

public final class ComponentCustomLeftGiftBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftText;

  private ComponentCustomLeftGiftBinding(@NonNull FlexboxLayout rootView,
      @NonNull ImageView giftImg, @NonNull TextView giftPrice, @NonNull TextView giftText) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.giftPrice = giftPrice;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomLeftGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomLeftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed through. A true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.component_custom_left_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomLeftGiftBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = rootView.findViewById(id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      // Every lookup succeeded when this runs. A root that is not a FlexboxLayout would still fail
      // at this cast.
      return new ComponentCustomLeftGiftBinding((FlexboxLayout) rootView, giftImg, giftPrice,
          giftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
