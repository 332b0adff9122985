/*
 * Binds the remark-editing layout R.layout.activity_edit_user_info_re_mark to four typed fields: a
 * back control, a text input, a submit button and the top bar. inflate inflates the layout and
 * hands the root to bind. bind looks up back_icon, filter_chat_list_edit, sub_btn and topbar in
 * that order and throws on the first absent one, so every built binding has all four fields
 * non-null.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;

public final class ActivityEditUserInfoReMarkBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final EditText filterChatListEdit;

  @NonNull
  public final QMUIRoundButton subBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private and called only from bind after every lookup has succeeded.
   */
  private ActivityEditUserInfoReMarkBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull EditText filterChatListEdit,
      @NonNull QMUIRoundButton subBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.filterChatListEdit = filterChatListEdit;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoReMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoReMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent; attaching, if
    // asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user_info_re_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoReMarkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.filter_chat_list_edit;
      EditText filterChatListEdit = rootView.findViewById(id);
      if (filterChatListEdit == null) {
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

      // Throws ClassCastException if the view given to bind is not a QMUIWindowInsetLayout2.
      return new ActivityEditUserInfoReMarkBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          filterChatListEdit, subBtn, topbar);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
