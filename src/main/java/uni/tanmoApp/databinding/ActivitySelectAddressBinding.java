/*
 * Binds the activity_select_address layout to an address RecyclerView, a back control, a
 * QMUIButton that submits the selection, and a top bar, under a QMUIWindowInsetLayout2 root.
 * Inflation flows through the three-argument inflate into bind. bind looks up the four children in
 * a fixed order and stops at the first one it cannot find. The resulting fields are final, so a
 * binding stays tied to the one view tree it was built from.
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
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final RecyclerView allAddress;

  /**
   * Typed as a FlexboxLayout rather than an image view, so only ViewGroup methods are available on
   * it directly.
   */
  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final QMUIButton subSelectAddress;

  @NonNull
  public final QMUITopBar topbar;

  private ActivitySelectAddressBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull RecyclerView allAddress, @NonNull FlexboxLayout backIcon,
      @NonNull QMUIButton subSelectAddress, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.allAddress = allAddress;
    this.backIcon = backIcon;
    this.subSelectAddress = subSelectAddress;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because bind needs the inflated root, not
    // the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor, so reaching the code after the block always means some lookup
    // returned null.
    missingId: {
      id = R.id.all_address;
      RecyclerView allAddress = (RecyclerView) rootView.findViewById(id);
      if (allAddress == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.sub_select_address;
      QMUIButton subSelectAddress = (QMUIButton) rootView.findViewById(id);
      if (subSelectAddress == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySelectAddressBinding((QMUIWindowInsetLayout2) rootView, allAddress,
          backIcon, subSelectAddress, topbar);
    }
    // id still holds the failing lookup, for example R.id.sub_select_address when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
