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
 * A view Binding class for the select_btn_women_nosel layout file.
 */
public final class SelectBtnWomenNoselBinding implements ViewBinding {
  /**
   * The root view of the select_btn_women_nosel layout file. Generally, you can use the root view
   * if you don't need to interact with any of the views.
   */
  @NonNull
  private final FlexboxLayout rootView;

  private SelectBtnWomenNoselBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBtnWomenNoselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBtnWomenNoselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_btn_women_nosel, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBtnWomenNoselBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root is bound, with no child lookups. The cast throws ClassCastException if the
    // root is not a FlexboxLayout.
    return new SelectBtnWomenNoselBinding((FlexboxLayout) rootView);
  }
}
