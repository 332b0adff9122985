/*
 * Holds typed references to the activity_wx_pay_entry layout: an ImageView and a TextView inside a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind resolves
 * icon_tip and then tip_text, and throws naming the first id it fails to find.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class ActivityWxPayEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final TextView tipText;

  private ActivityWxPayEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconTip, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.iconTip = iconTip;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching happens afterwards through
    // addView, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_pay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayEntryBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.icon_tip;
      ImageView iconTip = rootView.findViewById(id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityWxPayEntryBinding((ConstraintLayout) rootView, iconTip, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
