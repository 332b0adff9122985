/*
 * Gives typed access to the views of the fragment_chat_follow layout. Both inflate methods end in
 * bind, which looks up six child views in a fixed order and builds an instance only when all of
 * them are present, so no field of a constructed binding is null.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

public final class FragmentChatFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatFollowMarkBackage;

  @NonNull
  public final RecyclerView followMeList;

  @NonNull
  public final TextView followMeNum;

  @NonNull
  public final RelativeLayout maskVip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button showFollowMeBtn;

  private FragmentChatFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatFollowMarkBackage, @NonNull RecyclerView followMeList,
      @NonNull TextView followMeNum, @NonNull RelativeLayout maskVip,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Button showFollowMeBtn) {
    this.rootView = rootView;
    this.chatFollowMarkBackage = chatFollowMarkBackage;
    this.followMeList = followMeList;
    this.followMeNum = followMeNum;
    this.maskVip = maskVip;
    this.refreshLayout = refreshLayout;
    this.showFollowMeBtn = showFollowMeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is left to the step below, so the root is added at most once. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chat_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, and id still
    // holds the ID just tried. If followMeList is missing, for instance, id equals
    // R.id.followMeList at the break and the later lookups never run.
    missingId: {
      id = R.id.chat_follow_mark_backage;
      ImageView chatFollowMarkBackage = rootView.findViewById(id);
      if (chatFollowMarkBackage == null) {
        break missingId;
      }

      id = R.id.followMeList;
      RecyclerView followMeList = rootView.findViewById(id);
      if (followMeList == null) {
        break missingId;
      }

      id = R.id.follow_me_num;
      TextView followMeNum = rootView.findViewById(id);
      if (followMeNum == null) {
        break missingId;
      }

      id = R.id.mask_vip;
      RelativeLayout maskVip = rootView.findViewById(id);
      if (maskVip == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.show_follow_me_btn;
      Button showFollowMeBtn = rootView.findViewById(id);
      if (showFollowMeBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException instead of
      // the missing-view error.
      return new FragmentChatFollowBinding((RelativeLayout) rootView, chatFollowMarkBackage,
          followMeList, followMeNum, maskVip, refreshLayout, showFollowMeBtn);
    }
    // getResourceName turns the numeric ID into its package:id/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
