/*
 * Binds the activity_insurance_result layout, a back icon, a RecyclerView inside a
 * SmartRefreshLayout, and a top bar, to final fields. inflate inflates the layout and hands its
 * root to bind. bind resolves each of the four IDs in turn and either returns a complete binding
 * or throws, naming the first one missing. getRoot returns the root, which must be a
 * QMUIWindowInsetLayout2.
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
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

public final class ActivityInsuranceResultBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final RecyclerView insuranceResultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Stores already validated views; no lookups or checks happen here.
   */
  private ActivityInsuranceResultBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull RecyclerView insuranceResultList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.insuranceResultList = insuranceResultList;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container; the caller decides where the returned root is added.
   */
  @NonNull
  public static ActivityInsuranceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root; a non-null
    // parent still sets that root's layout params.
    View root = inflater.inflate(R.layout.activity_insurance_result, parent, false);
    // Attaching is done manually, which requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the four IDs, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityInsuranceResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the ID that failed, so a missing refreshLayout is reported even if
    // topbar is also absent.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.insurance_result_list;
      RecyclerView insuranceResultList = rootView.findViewById(id);
      if (insuranceResultList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a QMUIWindowInsetLayout2.
      return new ActivityInsuranceResultBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          insuranceResultList, refreshLayout, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/name of the missing view instead of its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
