/*
 * Holds the news_select_address_item_empty_sel layout, keeping only its QMUIConstraintLayout root.
 * The code matches NewsSelectAddressItemEmptyBinding apart from the layout it inflates. bind does
 * no child lookups, so only a null or wrongly typed root makes it fail.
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

public final class NewsSelectAddressItemEmptySelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  private NewsSelectAddressItemEmptySelBinding(@NonNull QMUIConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSelectAddressItemEmptySelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSelectAddressItemEmptySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_select_address_item_empty_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSelectAddressItemEmptySelBinding bind(@NonNull View rootView) {
    // Nothing else here touches rootView before the cast, and casting null succeeds. This explicit
    // check is what makes a null argument throw instead of producing an empty holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than QMUIConstraintLayout throws ClassCastException here.
    return new NewsSelectAddressItemEmptySelBinding((QMUIConstraintLayout) rootView);
  }
}
