/*
 * Wraps the house-authentication layout, activity_auth_house, in typed fields. inflate creates the
 * tree and delegates to bind. bind looks up the back icon, picture area, submit button, picture
 * view and top bar by id in that order, and throws on the first that is absent. Callers then reach
 * each view directly through the returned binding, with the root available from getRoot.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityAuthHouseBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final QMUIRelativeLayout firstPicPart;

  @NonNull
  public final BaseButton subBtn;

  @NonNull
  public final QMUIRadiusImageView2 subPic;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind constructs instances, passing views it has already null-checked.
   */
  private ActivityAuthHouseBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull QMUIRelativeLayout firstPicPart,
      @NonNull BaseButton subBtn, @NonNull QMUIRadiusImageView2 subPic,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.firstPicPart = firstPicPart;
    this.subBtn = subBtn;
    this.subPic = subPic;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and returns the layout root; parent only shapes that root's
    // layout params. Attaching happens on the next line when asked.
    View root = inflater.inflate(R.layout.activity_auth_house, parent, false);
    // A true attachToParent with a null parent cannot be attached, so parent must be given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthHouseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Before each findViewById, id is set to the id searched for, so a break leaves id pointing
      // at the missing view.
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.first_pic_part;
      QMUIRelativeLayout firstPicPart = rootView.findViewById(id);
      if (firstPicPart == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      BaseButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.sub_pic;
      QMUIRadiusImageView2 subPic = rootView.findViewById(id);
      if (subPic == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Only reachable when all five lookups succeeded.
      return new ActivityAuthHouseBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          firstPicPart, subBtn, subPic, topbar);
    }
    // If sub_pic is absent, for example, id is R.id.sub_pic at the break, and the message reports
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
