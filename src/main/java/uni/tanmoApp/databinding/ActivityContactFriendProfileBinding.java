/*
 * Gives typed access to R.layout.activity_contact_friend_profile, whose LinearLayout root must
 * contain a FriendProfileLayout with id friend_profile. Both inflate overloads end in bind, which
 * finds that child, casts the root and builds the binding.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

import uni.tanmoApp.R;

public final class ActivityContactFriendProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FriendProfileLayout friendProfile;

  /**
   * Private, so instances come only from bind with both references already checked.
   */
  private ActivityContactFriendProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FriendProfileLayout friendProfile) {
    this.rootView = rootView;
    this.friendProfile = friendProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attachment, if requested, happens by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_contact_friend_profile, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFriendProfileBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.friend_profile;
      FriendProfileLayout friendProfile = rootView.findViewById(id);
      if (friendProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityContactFriendProfileBinding((LinearLayout) rootView, friendProfile);
    }
    // Only reached when friend_profile was not found. The message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
