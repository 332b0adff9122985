/*
 * Gives typed access to the fragment_home_recomm layout, whose root and applyForRecomm child are
 * both FlexboxLayouts, alongside a RecyclerView. Each inflate path ends in bind, which requires
 * both child IDs before constructing the binding.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import uni.tanmoApp.R;

public final class FragmentHomeRecommBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout applyForRecomm;

  @NonNull
  public final RecyclerView recommendList;

  private FragmentHomeRecommBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout applyForRecomm, @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.applyForRecomm = applyForRecomm;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_recomm, parent, false);
    // The root is added only when attachToParent is true, and that call needs the parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommBinding bind(@NonNull View rootView) {
    int id;
    // The apply_for_recomm lookup runs first, so if both children are missing the error names
    // apply_for_recomm.
    missingId: {
      id = R.id.apply_for_recomm;
      FlexboxLayout applyForRecomm = rootView.findViewById(id);
      if (applyForRecomm == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a FlexboxLayout.
      return new FragmentHomeRecommBinding((FlexboxLayout) rootView, applyForRecomm,
          recommendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
