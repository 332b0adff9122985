/*
 * Binds the four required views of the activity_insurance layout, including a back icon, a top bar
 * and two FlexboxLayout sections, to final fields. inflate inflates the layout and passes its root
 * to bind. bind looks up every ID and constructs the binding only when all four exist; otherwise
 * it throws, naming the first missing one. The root view must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityInsuranceBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final FlexboxLayout buyInsurance;

  @NonNull
  public final FlexboxLayout insuranceResult;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind calls this, after verifying that each argument is non-null.
   */
  private ActivityInsuranceBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull FlexboxLayout buyInsurance,
      @NonNull FlexboxLayout insuranceResult, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buyInsurance = buyInsurance;
    this.insuranceResult = insuranceResult;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root has
   * no parent-derived layout params.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated view, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Lookup order is back_icon, buy_insurance, insurance_result, topbar; a break leaves id at the
    // first of these not found.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.buy_insurance;
      FlexboxLayout buyInsurance = rootView.findViewById(id);
      if (buyInsurance == null) {
        break missingId;
      }

      id = R.id.insurance_result;
      FlexboxLayout insuranceResult = rootView.findViewById(id);
      if (insuranceResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_insurance is some other view type.
      return new ActivityInsuranceBinding((QMUIWindowInsetLayout2) rootView, backIcon, buyInsurance,
          insuranceResult, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resolved resource name, for example one ending in
    // id/buy_insurance when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
