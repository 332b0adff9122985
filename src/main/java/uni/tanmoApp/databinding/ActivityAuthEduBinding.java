/*
 * Maps the education-authentication layout, activity_auth_edu, to a typed object. inflate creates
 * the tree and passes it to bind. bind resolves five views by id in a fixed order and throws on
 * the first missing one: the back icon, picture area, submit button, picture view and top bar. The
 * returned binding exposes those views as final fields and the root through getRoot.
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

public final class ActivityAuthEduBinding implements ViewBinding {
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
   * Private constructor; bind is the only caller and has already rejected null views.
   */
  private ActivityAuthEduBinding(@NonNull QMUIWindowInsetLayout2 rootView,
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
  public static ActivityAuthEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflater returns the layout root itself.
    // parent is used only to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_auth_edu, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthEduBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so when a lookup breaks out, id identifies the view
      // that was missing.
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

      // Reached only when every one of the five views was found.
      return new ActivityAuthEduBinding((QMUIWindowInsetLayout2) rootView, backIcon, firstPicPart,
          subBtn, subPic, topbar);
    }
    // Example: a layout without first_pic_part breaks at the second lookup, so the message names
    // first_pic_part even though back_icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
