/*
 * Gives typed access to the chat tab layout, whose root is a QMUIWindowInsetLayout2. The binding
 * holds references to its top bar, a SmartRefreshLayout, a ConversationLayout, three system notify
 * rows with their detail text views, and the toFilterList container. inflate builds the layout and
 * sends the root to bind. bind resolves the ten children by ID in a fixed order and throws on the
 * first one missing. All references are final and set once in the private constructor, so one
 * binding stays tied to one inflated tree.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import uni.tanmoApp.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final SmartRefreshLayout chatListRefresh;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final TextView notifyDetail;

  @NonNull
  public final TextView notifyDetail2;

  @NonNull
  public final TextView notifyDetail3;

  /**
   * systemNotify, systemNotify2 and systemNotify3 are kept as separate, unrelated fields, as are
   * the three notifyDetail text views. Any pairing of a row with its detail text is left to
   * callers.
   */
  @NonNull
  public final LinearLayout systemNotify;

  @NonNull
  public final LinearLayout systemNotify2;

  @NonNull
  public final LinearLayout systemNotify3;

  @NonNull
  public final QMUILinearLayout toFilterList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentChatBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull SmartRefreshLayout chatListRefresh,
      @NonNull ConversationLayout conversationLayout, @NonNull TextView notifyDetail,
      @NonNull TextView notifyDetail2, @NonNull TextView notifyDetail3,
      @NonNull LinearLayout systemNotify, @NonNull LinearLayout systemNotify2,
      @NonNull LinearLayout systemNotify3, @NonNull QMUILinearLayout toFilterList,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.chatListRefresh = chatListRefresh;
    this.conversationLayout = conversationLayout;
    this.notifyDetail = notifyDetail;
    this.notifyDetail2 = notifyDetail2;
    this.notifyDetail3 = notifyDetail3;
    this.systemNotify = systemNotify;
    this.systemNotify2 = systemNotify2;
    this.systemNotify3 = systemNotify3;
    this.toFilterList = toFilterList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself, which bind expects.
    // parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, and id still holds the ID that was not
    // found. For example, if system_notify_2 is missing, the first six lookups succeed and the
    // exception names system_notify_2.
    missingId: {
      id = R.id.chat_list_refresh;
      SmartRefreshLayout chatListRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (chatListRefresh == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = (ConversationLayout) rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.notify_detail;
      TextView notifyDetail = (TextView) rootView.findViewById(id);
      if (notifyDetail == null) {
        break missingId;
      }

      // The layout ID notify_detail_2 corresponds to the field notifyDetail2. The ID and field
      // names differ only by the underscore and case.
      id = R.id.notify_detail_2;
      TextView notifyDetail2 = (TextView) rootView.findViewById(id);
      if (notifyDetail2 == null) {
        break missingId;
      }

      id = R.id.notify_detail_3;
      TextView notifyDetail3 = (TextView) rootView.findViewById(id);
      if (notifyDetail3 == null) {
        break missingId;
      }

      id = R.id.system_notify;
      LinearLayout systemNotify = (LinearLayout) rootView.findViewById(id);
      if (systemNotify == null) {
        break missingId;
      }

      id = R.id.system_notify_2;
      LinearLayout systemNotify2 = (LinearLayout) rootView.findViewById(id);
      if (systemNotify2 == null) {
        break missingId;
      }

      id = R.id.system_notify_3;
      LinearLayout systemNotify3 = (LinearLayout) rootView.findViewById(id);
      if (systemNotify3 == null) {
        break missingId;
      }

      id = R.id.to_filter_list;
      QMUILinearLayout toFilterList = (QMUILinearLayout) rootView.findViewById(id);
      if (toFilterList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups return non-null. The cast throws
      // ClassCastException if the root is not a QMUIWindowInsetLayout2.
      return new FragmentChatBinding((QMUIWindowInsetLayout2) rootView, chatListRefresh,
          conversationLayout, notifyDetail, notifyDetail2, notifyDetail3, systemNotify,
          systemNotify2, systemNotify3, toFilterList, topbar);
    }
    // The missing ID is reported by resource name, so the message says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
