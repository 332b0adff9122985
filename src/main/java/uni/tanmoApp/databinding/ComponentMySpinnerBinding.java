/*
 * Wraps a layout whose whole content is a single TextView, so this binding has no child fields and
 * exposes that view only through getRoot. inflate builds the layout and passes it to bind, which
 * only checks for null and casts.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class ComponentMySpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComponentMySpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_my_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMySpinnerBinding bind(@NonNull View rootView) {
    // No ID lookup happens here. The only checks are this null test, which throws
    // NullPointerException with the message rootView, and the cast below, which throws
    // ClassCastException if the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentMySpinnerBinding((TextView) rootView);
  }
}
