/*
 * Wraps the news detail content layout, exposing only its ConstraintLayout root, since no child
 * views are bound. inflate builds the layout and passes it to bind, which checks for null and
 * casts the root.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class ContentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNewsDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so the root, not the
    // parent, is bound.
    View root = inflater.inflate(R.layout.content_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewsDetailBinding bind(@NonNull View rootView) {
    // This is the only failure besides the cast below, which throws ClassCastException if the root
    // is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentNewsDetailBinding((ConstraintLayout) rootView);
  }
}
