package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import uni.tanmoApp.R;

/**
 * A view Binding class for the select_btn_man_sel layout file.
 */
public final class SelectBtnManSelBinding implements ViewBinding {
  /**
   * The root view of the select_btn_man_sel layout file. Generally, you can use the root view
   * if you don't need to interact with any of the views.
   */
  @NonNull
  private final FlexboxLayout rootView;

  private SelectBtnManSelBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBtnManSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBtnManSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_btn_man_sel, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBtnManSelBinding bind(@NonNull View rootView) {
    // NonNull is not checked at runtime, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are bound. The cast throws ClassCastException if the root is not a
    // FlexboxLayout.
    return new SelectBtnManSelBinding((FlexboxLayout) rootView);
  }
}
