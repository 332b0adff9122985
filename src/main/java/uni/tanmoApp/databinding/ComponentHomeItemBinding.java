/*
 * Binds the component_home_item layout, a RelativeLayout holding four text views, two image views,
 * a QMUIRelativeLayout online_part and a QMUIRadiusImageView picUrl. inflate builds the tree and
 * bind resolves all eight children. Lookups run in the order address_distance, age_height,
 * follow_btn, go_chat, nick_name, online_part, online_text, picUrl. The holder is constructed only
 * when all of them are found. Otherwise an exception naming the first absent id is thrown, so
 * fixing one missing view can reveal the next on the following run.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.tanmoApp.R;

public final class ComponentHomeItemBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. Callers reach it through getRoot, which returns it
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressDistance;

  @NonNull
  public final TextView ageHeight;

  @NonNull
  public final ImageView followBtn;

  @NonNull
  public final ImageView goChat;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final QMUIRelativeLayout onlinePart;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final QMUIRadiusImageView picUrl;

  private ComponentHomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressDistance, @NonNull TextView ageHeight,
      @NonNull ImageView followBtn, @NonNull ImageView goChat, @NonNull TextView nickName,
      @NonNull QMUIRelativeLayout onlinePart, @NonNull TextView onlineText,
      @NonNull QMUIRadiusImageView picUrl) {
    this.rootView = rootView;
    this.addressDistance = addressDistance;
    this.ageHeight = ageHeight;
    this.followBtn = followBtn;
    this.goChat = goChat;
    this.nickName = nickName;
    this.onlinePart = onlinePart;
    this.onlineText = onlineText;
    this.picUrl = picUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is the item's own
    // RelativeLayout. That keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.component_home_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // id is reassigned before each of the eight lookups, so at the break it always holds the id
      // that just failed.
      id = R.id.address_distance;
      TextView addressDistance = rootView.findViewById(id);
      if (addressDistance == null) {
        break missingId;
      }

      id = R.id.age_height;
      TextView ageHeight = rootView.findViewById(id);
      if (ageHeight == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      ImageView followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.go_chat;
      ImageView goChat = rootView.findViewById(id);
      if (goChat == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online_part;
      QMUIRelativeLayout onlinePart = rootView.findViewById(id);
      if (onlinePart == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView onlineText = rootView.findViewById(id);
      if (onlineText == null) {
        break missingId;
      }

      // picUrl is the only camelCase id in this layout, and the field uses it unchanged.
      id = R.id.picUrl;
      QMUIRadiusImageView picUrl = rootView.findViewById(id);
      if (picUrl == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this point. The root must still be a RelativeLayout
      // for the cast to pass.
      return new ComponentHomeItemBinding((RelativeLayout) rootView, addressDistance, ageHeight,
          followBtn, goChat, nickName, onlinePart, onlineText, picUrl);
    }
    // For example, if follow_btn is absent, lookups stop after age_height. id holds
    // R.id.follow_btn, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
