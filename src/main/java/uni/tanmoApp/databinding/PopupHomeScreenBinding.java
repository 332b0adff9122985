/*
 * Holds typed references into the popup_home_screen layout: two DoubleSlideSeekBar views found by
 * the age and height ids, an inner QMUIRelativeLayout found by root_view, and the
 * QMUIWindowInsetLayout2 that is the layout's top view. inflate creates the tree and passes its
 * top view to bind. bind checks every lookup before building the object, so a returned binding
 * never holds a null field.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.DoubleSlideSeekBar;

public final class PopupHomeScreenBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which getRoot returns; it is not the same view as the public
   * rootView field below.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  @NonNull
  public final DoubleSlideSeekBar doubleslideAge;

  @NonNull
  public final DoubleSlideSeekBar doubleslideHeight;

  /**
   * The child with id root_view inside the top layout; getRoot gives the top layout, not this
   * view.
   */
  @NonNull
  public final QMUIRelativeLayout rootView;

  private PopupHomeScreenBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull DoubleSlideSeekBar doubleslideAge, @NonNull DoubleSlideSeekBar doubleslideHeight,
      @NonNull QMUIRelativeLayout rootView) {
    this.root = root;
    this.doubleslideAge = doubleslideAge;
    this.doubleslideHeight = doubleslideHeight;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static PopupHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeScreenBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.doubleslide_age;
      DoubleSlideSeekBar doubleslideAge = rootView.findViewById(id);
      if (doubleslideAge == null) {
        break missingId;
      }

      id = R.id.doubleslide_height;
      DoubleSlideSeekBar doubleslideHeight = rootView.findViewById(id);
      if (doubleslideHeight == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter already uses rootView. findViewById searches the top
      // view and its descendants for root_view.
      QMUIRelativeLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      return new PopupHomeScreenBinding((QMUIWindowInsetLayout2) rootView, doubleslideAge,
          doubleslideHeight, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
