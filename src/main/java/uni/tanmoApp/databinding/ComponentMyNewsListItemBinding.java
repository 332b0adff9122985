/*
 * Gives typed access to one news list item. This is a QMUILinearLayout root holding a
 * PhotoContents image area, text views for content, crtTime, name, removeNewsBtn and visibility,
 * and a QMUIRadiusImageView2 avatar. inflate builds the layout and hands the root to bind, which
 * finds the seven children by ID in a fixed order. A missing child stops the lookup and raises
 * NullPointerException naming that ID, so a returned binding never has a null field. Each instance
 * refers to exactly one inflated item view.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;

public final class ComponentMyNewsListItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final PhotoContents contentImgs;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView crtTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView2 photoIcon;

  @NonNull
  public final TextView removeNewsBtn;

  @NonNull
  public final TextView visibility;

  private ComponentMyNewsListItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull PhotoContents contentImgs, @NonNull TextView contentText, @NonNull TextView crtTime,
      @NonNull TextView name, @NonNull QMUIRadiusImageView2 photoIcon,
      @NonNull TextView removeNewsBtn, @NonNull TextView visibility) {
    this.rootView = rootView;
    this.contentImgs = contentImgs;
    this.contentText = contentText;
    this.crtTime = crtTime;
    this.name = name;
    this.photoIcon = photoIcon;
    this.removeNewsBtn = removeNewsBtn;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMyNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no container layout params. For list rows, the
    // three-argument form with the list as parent is what gives the row its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMyNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item root, not the parent, is returned and bound.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_my_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMyNewsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching. A break therefore exits with id still
    // holding the first ID that was not found, which the code after the block reports.
    missingId: {
      id = R.id.content_imgs;
      PhotoContents contentImgs = (PhotoContents) rootView.findViewById(id);
      if (contentImgs == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.crt_time;
      TextView crtTime = (TextView) rootView.findViewById(id);
      if (crtTime == null) {
        break missingId;
      }

      // R.id.name is also looked up by the follow list item binding. findViewById searches only
      // the tree under rootView, so it returns this item's own view.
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

      id = R.id.remove_news_btn;
      TextView removeNewsBtn = (TextView) rootView.findViewById(id);
      if (removeNewsBtn == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = (TextView) rootView.findViewById(id);
      if (visibility == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. Casting rootView throws
      // ClassCastException if the item root is not a QMUILinearLayout.
      return new ComponentMyNewsListItemBinding((QMUILinearLayout) rootView, contentImgs,
          contentText, crtTime, name, photoIcon, removeNewsBtn, visibility);
    }
    // The message uses the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
