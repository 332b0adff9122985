/*
 * Binds the name-verification layout, activity_auth_name, to typed fields. Either inflate or bind
 * produces the object. bind locates the back icon, two text inputs, the next button and the top
 * bar by id, failing on the first one not found. The two EditText fields let the screen's code
 * read what the user typed in each box without searching the tree again.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityAuthNameBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final BaseButton nextBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the single entry point and every argument is already known non-null.
   */
  private ActivityAuthNameBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull EditText idCardEdit, @NonNull EditText nameEdit,
      @NonNull BaseButton nextBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.idCardEdit = idCardEdit;
    this.nameEdit = nameEdit;
    this.nextBtn = nextBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in this call, so the layout root itself is returned; parent, if any,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_auth_name, parent, false);
    // Requesting attachment needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id tracks the current lookup, so the error message after the block reports whichever view
      // broke out first.
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.id_card_edit;
      EditText idCardEdit = rootView.findViewById(id);
      if (idCardEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.next_btn;
      BaseButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all five lookups found their views.
      return new ActivityAuthNameBinding((QMUIWindowInsetLayout2) rootView, backIcon, idCardEdit,
          nameEdit, nextBtn, topbar);
    }
    // Example: a missing name_edit stops the search at the third lookup, so id equals
    // R.id.name_edit in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
