/*
 * Gives typed access to the car-authentication screen layout, activity_auth_car. inflate builds
 * the view tree and hands it to bind. bind finds the back icon, picture area, submit button,
 * picture view and top bar by id, or throws naming the first one absent. The object then keeps
 * those five views and the root as final fields for the screen's code to use.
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

public final class ActivityAuthCarBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, which supplies non-null views.
   */
  private ActivityAuthCarBinding(@NonNull QMUIWindowInsetLayout2 rootView,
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
  public static ActivityAuthCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root, not the parent. The
    // root is attached below only on request.
    View root = inflater.inflate(R.layout.activity_auth_car, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id always holds the id being looked up, so the message after the block names exactly the
      // first view not found.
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

      // Reached only after all five lookups returned a view.
      return new ActivityAuthCarBinding((QMUIWindowInsetLayout2) rootView, backIcon, firstPicPart,
          subBtn, subPic, topbar);
    }
    // For a missing sub_btn, for instance, id equals R.id.sub_btn, and the exception text ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
