/*
 * Gives typed access to R.layout.activity_edit_nick_name, which must contain an ImageView, an
 * EditText and a QMUITopBar under a QMUIWindowInsetLayout2 root. Both inflate overloads end in
 * bind, which finds the three children by id and passes them to the private constructor. A missing
 * child aborts with a NullPointerException naming its id.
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

public final class ActivityEditNickNameBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Uses the same R.id.filter_chat_list_edit constant as ActivityChatFilterBinding. findViewById
   * searches only this binding's own view tree, so the two layouts do not clash.
   */
  @NonNull
  public final EditText filterChatListEdit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Invoked only by bind after its null checks, so the stored fields are never null.
   */
  private ActivityEditNickNameBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull EditText filterChatListEdit,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.filterChatListEdit = filterChatListEdit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root. The following lines attach it
    // when the caller asks.
    View root = inflater.inflate(R.layout.activity_edit_nick_name, parent, false);
    // With this flag true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNickNameBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks out with its id stored. For example, a missing topbar leaves
    // id at R.id.topbar after the first two lookups succeed.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.filter_chat_list_edit;
      EditText filterChatListEdit = rootView.findViewById(id);
      if (filterChatListEdit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied view is not a QMUIWindowInsetLayout2.
      return new ActivityEditNickNameBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          filterChatListEdit, topbar);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
