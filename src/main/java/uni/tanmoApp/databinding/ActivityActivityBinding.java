/*
 * Binds the activity_activity layout: a QMUIWindowInsetLayout2 root with seven children, namely
 * three TextViews, two ImageViews, a QMUIRoundButton and a QMUITopBar. inflate creates the layout
 * unattached, optionally adds it to the parent, and passes it to bind. bind finds each child by id
 * and throws a NullPointerException with the resource name of the first one it cannot find.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;

public final class ActivityActivityBinding implements ViewBinding {
  /**
   * getRoot returns this view. It must be a QMUIWindowInsetLayout2 because bind casts the view it
   * receives.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final TextView activitiesContent;

  @NonNull
  public final TextView activitiesTheme;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final QMUIRoundButton subBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private ActivityActivityBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull TextView activitiesContent, @NonNull TextView activitiesTheme,
      @NonNull TextView activityTime, @NonNull ImageView backIcon, @NonNull ImageView backImg,
      @NonNull QMUIRoundButton subBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.activitiesContent = activitiesContent;
    this.activitiesTheme = activitiesTheme;
    this.activityTime = activityTime;
    this.backIcon = backIcon;
    this.backImg = backImg;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and sub_btn reports activitiesContent.
      id = R.id.activitiesContent;
      TextView activitiesContent = rootView.findViewById(id);
      if (activitiesContent == null) {
        break missingId;
      }

      id = R.id.activities_theme;
      TextView activitiesTheme = rootView.findViewById(id);
      if (activitiesTheme == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      QMUIRoundButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a QMUIWindowInsetLayout2.
      return new ActivityActivityBinding((QMUIWindowInsetLayout2) rootView, activitiesContent,
          activitiesTheme, activityTime, backIcon, backImg, subBtn, topbar);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
