/*
 * Gives typed access to R.layout.activity_chat_filter, a QMUIWindowInsetLayout2 root with five
 * required children. These include a ChatFilterList, an EditText and a TextView. Both inflate
 * overloads delegate to bind, which finds each child by id, in a fixed order, before calling the
 * private constructor. Callers read the public fields after inflating, and use getRoot() as the
 * view to display.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.ChatFilterList;

public final class ActivityChatFilterBinding implements ViewBinding {
  /**
   * Must be a QMUIWindowInsetLayout2, since bind casts the view it is given to this type.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final RelativeLayout backPart;

  @NonNull
  public final ChatFilterList conversationLayout;

  @NonNull
  public final EditText filterChatListEdit;

  @NonNull
  public final TextView listIsEmpty;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private ActivityChatFilterBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull RelativeLayout backPart, @NonNull ChatFilterList conversationLayout,
      @NonNull EditText filterChatListEdit, @NonNull TextView listIsEmpty,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backPart = backPart;
    this.conversationLayout = conversationLayout;
    this.filterChatListEdit = filterChatListEdit;
    this.listIsEmpty = listIsEmpty;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root. The manual
    // addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_chat_filter, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFilterBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id left at that view's constant. Example: a layout
    // lacking list_is_empty passes three lookups, then stops, and the message names list_is_empty.
    missingId: {
      id = R.id.back_part;
      RelativeLayout backPart = rootView.findViewById(id);
      if (backPart == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      ChatFilterList conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.filter_chat_list_edit;
      EditText filterChatListEdit = rootView.findViewById(id);
      if (filterChatListEdit == null) {
        break missingId;
      }

      id = R.id.list_is_empty;
      TextView listIsEmpty = rootView.findViewById(id);
      if (listIsEmpty == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new ActivityChatFilterBinding((QMUIWindowInsetLayout2) rootView, backPart,
          conversationLayout, filterChatListEdit, listIsEmpty, topbar);
    }
    // getResourceName yields the full resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
