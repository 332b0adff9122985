/*
 * Holds the news_select_address_item_empty layout, keeping only its QMUIConstraintLayout root.
 * bind looks up no children, so it can fail only on a null view or a root of another type.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.tanmoApp.R;

public final class NewsSelectAddressItemEmptyBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  private NewsSelectAddressItemEmptyBinding(@NonNull QMUIConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSelectAddressItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSelectAddressItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_select_address_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSelectAddressItemEmptyBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would dereference rootView, and a cast of null succeeds.
    // Without this check a null view would yield a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a QMUIConstraintLayout.
    return new NewsSelectAddressItemEmptyBinding((QMUIConstraintLayout) rootView);
  }
}
