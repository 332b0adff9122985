/*
 * Binds the component_blind_popup layout, exposing its QMUIRelativeLayout root and one required
 * cancel_popup FlexboxLayout. inflate builds the tree and optionally attaches it to a parent. It
 * then calls bind, which either wraps the two views or throws naming cancel_popup.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import uni.tanmoApp.R;

public final class ComponentBlindPopupBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final FlexboxLayout cancelPopup;

  private ComponentBlindPopupBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull FlexboxLayout cancelPopup) {
    this.rootView = rootView;
    this.cancelPopup = cancelPopup;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBlindPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBlindPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params, while attaching is left to the
    // explicit addView below. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_blind_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBlindPopupBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.cancel_popup;
      FlexboxLayout cancelPopup = rootView.findViewById(id);
      if (cancelPopup == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIRelativeLayout. Any other root class fails here
      // with ClassCastException.
      return new ComponentBlindPopupBinding((QMUIRelativeLayout) rootView, cancelPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
