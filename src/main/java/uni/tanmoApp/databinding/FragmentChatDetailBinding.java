/*
 * Gives typed access to the chat detail layout, whose RelativeLayout root also serves as the
 * chatDetailFragment field. Besides the root, only a ChatLayout child is bound. inflate builds the
 * layout and passes it to bind, which takes the root as one field and looks up the ChatLayout by
 * ID.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import uni.tanmoApp.R;

public final class FragmentChatDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the same object as rootView, because bind assigns the root view to both.
   */
  @NonNull
  public final RelativeLayout chatDetailFragment;

  @NonNull
  public final ChatLayout chatLayout;

  private FragmentChatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatDetailFragment, @NonNull ChatLayout chatLayout) {
    this.rootView = rootView;
    this.chatDetailFragment = chatDetailFragment;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is this view. Only the ChatLayout below can be
      // missing, while a root of another type fails the cast with ClassCastException.
      RelativeLayout chatDetailFragment = (RelativeLayout) rootView;

      // id is set before the search, so a break leaves it naming chat_layout for the exception
      // below.
      id = R.id.chat_layout;
      ChatLayout chatLayout = (ChatLayout) rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as chatDetailFragment, so getRoot and
      // chatDetailFragment return the same view.
      return new FragmentChatDetailBinding((RelativeLayout) rootView, chatDetailFragment,
          chatLayout);
    }
    // This line is reached only when chat_layout is missing. The exception message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
