/*
 * Holds the loading_view layout, whose only kept view is its FlexboxLayout root. Unlike the other
 * holders, bind looks up no children and only checks and casts the root.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import uni.tanmoApp.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private LoadingViewBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and casting null succeeds in Java. This check is
    // therefore the only thing that rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FlexboxLayout root throws ClassCastException.
    return new LoadingViewBinding((FlexboxLayout) rootView);
  }
}
