/*
 * Gives typed access to the home list layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView and a row of VIP show-more views. Callers either call inflate, which builds the
 * layout and passes the new root to bind, or call bind directly on a view built elsewhere. bind
 * looks up each child by ID in a fixed order and throws on the first one not found, so a returned
 * instance has every field set.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ComponentHomeListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayoutLoadMore;

  @NonNull
  public final BaseButton vipShowMoreBtn;

  @NonNull
  public final FlexboxLayout vipShowMorePart;

  @NonNull
  public final TextView vipShowMoreText;

  private ComponentHomeListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayoutLoadMore, @NonNull BaseButton vipShowMoreBtn,
      @NonNull FlexboxLayout vipShowMorePart, @NonNull TextView vipShowMoreText) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayoutLoadMore = refreshLayoutLoadMore;
    this.vipShowMoreBtn = vipShowMoreBtn;
    this.vipShowMorePart = vipShowMorePart;
    this.vipShowMoreText = vipShowMoreText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false, the call returns the inflated root rather than the parent. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.component_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the ID
    // that came back null. For example, if list is found but vip_show_more_btn is not, the
    // exception names vip_show_more_btn.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root view itself is used as refreshLayoutLoadMore, so rootView and this field refer to
      // the same object. No lookup can fail here, but the cast throws ClassCastException if the
      // root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayoutLoadMore = (SmartRefreshLayout) rootView;

      id = R.id.vip_show_more_btn;
      BaseButton vipShowMoreBtn = (BaseButton) rootView.findViewById(id);
      if (vipShowMoreBtn == null) {
        break missingId;
      }

      id = R.id.vip_show_more_part;
      FlexboxLayout vipShowMorePart = (FlexboxLayout) rootView.findViewById(id);
      if (vipShowMorePart == null) {
        break missingId;
      }

      id = R.id.vip_show_more_text;
      TextView vipShowMoreText = (TextView) rootView.findViewById(id);
      if (vipShowMoreText == null) {
        break missingId;
      }

      return new ComponentHomeListBinding((SmartRefreshLayout) rootView, list,
          refreshLayoutLoadMore, vipShowMoreBtn, vipShowMorePart, vipShowMoreText);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
