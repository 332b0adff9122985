/*
 * Wraps the root FlexboxLayout of the select_btn_women_sel layout so callers get it typed. Both
 * inflate overloads end in bind, which only checks for null and casts, since this layout exposes
 * no child views.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class SelectBtnWomenSelBinding implements ViewBinding {
  @NonNull
  private final com.google.android.flexbox.FlexboxLayout rootView;

  private SelectBtnWomenSelBinding(@NonNull com.google.android.flexbox.FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.google.android.flexbox.FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBtnWomenSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBtnWomenSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attaching is
    // left to the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_btn_women_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBtnWomenSelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectBtnWomenSelBinding((com.google.android.flexbox.FlexboxLayout) rootView);
  }
}
