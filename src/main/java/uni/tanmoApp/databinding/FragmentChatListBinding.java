/*
 * Gives typed access to the views of the fragment_chat_list layout, including a ConversationLayout
 * and a QMUILinearLayout from outside libraries. Callers inflate through either inflate overload,
 * both of which delegate to bind, or pass an existing root to bind. bind checks six child IDs in
 * order and throws on the first one that is absent.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import uni.tanmoApp.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout chatListRefresh;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final TextView notifyDetail;

  @NonNull
  public final LinearLayout systemNotify;

  @NonNull
  public final QMUILinearLayout toFilterList;

  @NonNull
  public final View viewLine;

  private FragmentChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout chatListRefresh,
      @NonNull ConversationLayout conversationLayout, @NonNull TextView notifyDetail,
      @NonNull LinearLayout systemNotify, @NonNull QMUILinearLayout toFilterList,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.chatListRefresh = chatListRefresh;
    this.conversationLayout = conversationLayout;
    this.notifyDetail = notifyDetail;
    this.systemNotify = systemNotify;
    this.toFilterList = toFilterList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is overwritten before each one. After a break it names
    // exactly the view that was not found, and the views after it are never searched.
    missingId: {
      id = R.id.chat_list_refresh;
      SmartRefreshLayout chatListRefresh = rootView.findViewById(id);
      if (chatListRefresh == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.notify_detail;
      TextView notifyDetail = rootView.findViewById(id);
      if (notifyDetail == null) {
        break missingId;
      }

      id = R.id.system_notify;
      LinearLayout systemNotify = rootView.findViewById(id);
      if (systemNotify == null) {
        break missingId;
      }

      id = R.id.to_filter_list;
      QMUILinearLayout toFilterList = rootView.findViewById(id);
      if (toFilterList == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is requested as a plain View, so a view of any type carrying this ID satisfies
      // the lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentChatListBinding((RelativeLayout) rootView, chatListRefresh,
          conversationLayout, notifyDetail, systemNotify, toFilterList, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
