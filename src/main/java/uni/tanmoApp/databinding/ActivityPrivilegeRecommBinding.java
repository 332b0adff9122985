/*
 * Binds the recommendation privilege layout to four required views: a back icon, a text view, a
 * button and the top bar. inflate creates R.layout.activity_privilege_recomm and passes its root
 * to bind, which looks up each id in order and throws a NullPointerException naming the first
 * missing one. The root must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityPrivilegeRecommBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * In this layout back_icon is bound as an ImageView, while the other privilege layouts bind the
   * same id as a FlexboxLayout. Code shared across these screens must allow for both types.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView recommendEndTime;

  @NonNull
  public final Button subBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; reached only through bind once every view has been found.
   */
  private ActivityPrivilegeRecommBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull TextView recommendEndTime, @NonNull Button subBtn,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.recommendEndTime = recommendEndTime;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeRecommBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. Attaching happens on the next lines only when
    // asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privilege_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeRecommBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id holding that view's id. For example, if sub_btn is
    // missing, id is R.id.sub_btn when the message is built, and topbar is not checked.
    missingId: {
      id = R.id.back_icon;
      // If the view under back_icon is not an ImageView, the cast throws ClassCastException.
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.recommend_end_time;
      TextView recommendEndTime = (TextView) rootView.findViewById(id);
      if (recommendEndTime == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = (Button) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityPrivilegeRecommBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          recommendEndTime, subBtn, topbar);
    }
    // Turns the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
