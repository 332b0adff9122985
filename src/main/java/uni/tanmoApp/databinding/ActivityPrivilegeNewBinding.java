/*
 * Binds the newer privilege layout to nine required views: a back area, three prefix text views
 * and three text views numbered 1 to 3, and the top bar. inflate creates
 * R.layout.activity_privilege_new and passes the root to bind. bind checks the ids in order and
 * stops with a NullPointerException naming the first one that is absent, so every field of a built
 * binding is non-null. The root must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityPrivilegeNewBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  /**
   * The numbered prefix and text views are separate fields, not an array, so code that handles all
   * three must name each one.
   */
  @NonNull
  public final TextView delPrex1;

  @NonNull
  public final TextView delPrex2;

  @NonNull
  public final TextView delPrex3;

  @NonNull
  public final TextView delText1;

  @NonNull
  public final TextView delText2;

  @NonNull
  public final TextView delText3;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; only bind constructs the binding, after all eight lookups succeed.
   */
  private ActivityPrivilegeNewBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull TextView delPrex1, @NonNull TextView delPrex2,
      @NonNull TextView delPrex3, @NonNull TextView delText1, @NonNull TextView delText2,
      @NonNull TextView delText3, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.delPrex1 = delPrex1;
    this.delPrex2 = delPrex2;
    this.delPrex3 = delPrex3;
    this.delText1 = delText1;
    this.delText2 = delText2;
    this.delText3 = delText3;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_privilege_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id still set to the failing view. For example, if del_text_2
    // is absent, the first five lookups pass, id becomes R.id.del_text_2, and del_text_3 and
    // topbar are never checked.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.del_prex_1;
      // The cast throws ClassCastException if this id names a view that is not a TextView, which
      // is separate from the missing-view path.
      TextView delPrex1 = (TextView) rootView.findViewById(id);
      if (delPrex1 == null) {
        break missingId;
      }

      id = R.id.del_prex_2;
      TextView delPrex2 = (TextView) rootView.findViewById(id);
      if (delPrex2 == null) {
        break missingId;
      }

      id = R.id.del_prex_3;
      TextView delPrex3 = (TextView) rootView.findViewById(id);
      if (delPrex3 == null) {
        break missingId;
      }

      id = R.id.del_text_1;
      TextView delText1 = (TextView) rootView.findViewById(id);
      if (delText1 == null) {
        break missingId;
      }

      id = R.id.del_text_2;
      TextView delText2 = (TextView) rootView.findViewById(id);
      if (delText2 == null) {
        break missingId;
      }

      id = R.id.del_text_3;
      TextView delText3 = (TextView) rootView.findViewById(id);
      if (delText3 == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a
      // QMUIWindowInsetLayout2.
      return new ActivityPrivilegeNewBinding((QMUIWindowInsetLayout2) rootView, backIcon, delPrex1,
          delPrex2, delPrex3, delText1, delText2, delText3, topbar);
    }
    // Converts the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
