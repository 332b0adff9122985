/*
 * Gives typed access to one follow list item. This is a FlexboxLayout root containing age, name
 * and hometownCityName text views, a goChat button, the iconMan container with its iconSexImg
 * image, and a QMUIRadiusImageView2 avatar. inflate builds the item and passes the root to bind.
 * bind resolves the seven children by ID in a fixed order and stops with NullPointerException at
 * the first one missing, so every public field of a returned binding is non-null.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.tanmoApp.R;

public final class FollowListItemBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final Button goChat;

  @NonNull
  public final TextView hometownCityName;

  @NonNull
  public final QMUILinearLayout iconMan;

  @NonNull
  public final ImageView iconSexImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView2 photoIcon;

  private FollowListItemBinding(@NonNull FlexboxLayout rootView, @NonNull TextView age,
      @NonNull Button goChat, @NonNull TextView hometownCityName,
      @NonNull QMUILinearLayout iconMan, @NonNull ImageView iconSexImg, @NonNull TextView name,
      @NonNull QMUIRadiusImageView2 photoIcon) {
    this.rootView = rootView;
    this.age = age;
    this.goChat = goChat;
    this.hometownCityName = hometownCityName;
    this.iconMan = iconMan;
    this.iconSexImg = iconSexImg;
    this.name = name;
    this.photoIcon = photoIcon;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container; list rows usually need the
    // form that takes the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated row root is returned even when a parent is given. The
    // parent only shapes layout params, and addView below attaches the row when asked. parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.follow_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. After a break, it names the first child that came
    // back null; e.g. if age and go_chat exist but hometown_city_name does not, the message names
    // hometown_city_name.
    missingId: {
      id = R.id.age;
      TextView age = (TextView) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.go_chat;
      Button goChat = (Button) rootView.findViewById(id);
      if (goChat == null) {
        break missingId;
      }

      id = R.id.hometown_city_name;
      TextView hometownCityName = (TextView) rootView.findViewById(id);
      if (hometownCityName == null) {
        break missingId;
      }

      id = R.id.icon_man;
      QMUILinearLayout iconMan = (QMUILinearLayout) rootView.findViewById(id);
      if (iconMan == null) {
        break missingId;
      }

      id = R.id.icon_sex_img;
      ImageView iconSexImg = (ImageView) rootView.findViewById(id);
      if (iconSexImg == null) {
        break missingId;
      }

      // R.id.name is shared with the news list item layout. The search is limited to the tree
      // under rootView, so it finds this row's view.
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo_icon;
      QMUIRadiusImageView2 photoIcon = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The root cast throws
      // ClassCastException if the root is not a FlexboxLayout.
      return new FollowListItemBinding((FlexboxLayout) rootView, age, goChat, hometownCityName,
          iconMan, iconSexImg, name, photoIcon);
    }
    // getResourceName gives a readable name for the missing ID, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
