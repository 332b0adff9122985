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
 * A view Binding class for the select_btn_man_nosel layout file.
 */
public final class SelectBtnManNoselBinding implements ViewBinding {
  /**
   * The root view of the select_btn_man_nosel layout file. Generally, you can use the root view
   * if you don't need to interact with any of the views.
   */
  @NonNull
  private final FlexboxLayout rootView;

  private SelectBtnManNoselBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBtnManNoselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBtnManNoselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_btn_man_nosel, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBtnManNoselBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected explicitly
    // with this message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This layout has no child views with IDs, so nothing is looked up. The cast throws
    // ClassCastException if the root is not a FlexboxLayout.
    return new SelectBtnManNoselBinding((FlexboxLayout) rootView);
  }
}
