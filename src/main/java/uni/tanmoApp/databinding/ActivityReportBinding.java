/*
 * Binds the activity_report layout to its photo grid, float layout, free-text EditText, BaseButton
 * submit button, back icon and top bar, under a QMUIWindowInsetLayout2 root. Both inflate paths
 * inflate without attaching, optionally add the view to the parent, then hand the result to bind.
 * bind resolves all six views in one pass and either builds a binding with every field set or
 * throws naming the first missing id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final PhotoContents allImgs;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final QMUIFloatLayout imgListPart;

  @NonNull
  public final EditText otherExplain;

  @NonNull
  public final BaseButton subBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the only way in, and every instance has passed all six lookups.
   */
  private ActivityReportBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull PhotoContents allImgs, @NonNull ImageView backIcon,
      @NonNull QMUIFloatLayout imgListPart, @NonNull EditText otherExplain,
      @NonNull BaseButton subBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.allImgs = allImgs;
    this.backIcon = backIcon;
    this.imgListPart = imgListPart;
    this.otherExplain = otherExplain;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The checks run in
    // the order all_imgs, back_icon, img_list_part, other_explain, sub_btn, topbar, so if several
    // views are missing only the earliest is reported.
    missingId: {
      id = R.id.all_imgs;
      // If the view with this id has a different class, the cast throws ClassCastException instead
      // of the missing-view error.
      PhotoContents allImgs = (PhotoContents) rootView.findViewById(id);
      if (allImgs == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.img_list_part;
      QMUIFloatLayout imgListPart = (QMUIFloatLayout) rootView.findViewById(id);
      if (imgListPart == null) {
        break missingId;
      }

      id = R.id.other_explain;
      EditText otherExplain = (EditText) rootView.findViewById(id);
      if (otherExplain == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      BaseButton subBtn = (BaseButton) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast also fails with ClassCastException when bind is given a tree whose root is
      // not a QMUIWindowInsetLayout2.
      return new ActivityReportBinding((QMUIWindowInsetLayout2) rootView, allImgs, backIcon,
          imgListPart, otherExplain, subBtn, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
