/*
 * Binds the activity_send_news layout to ten views: photo grid, back control, display-permission
 * row and its text, content EditText, address row and address text, QMUIButton submit button,
 * title and top bar. The root is a QMUIWindowInsetLayout2. inflate builds the tree and passes it
 * to bind, which resolves each view by id in a fixed order. bind returns a fully populated binding
 * or throws for the first id it cannot find, so callers never see a binding with a null field.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;

public final class ActivitySendNewsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * A PhotoContents widget from the razerdp library, resolved by the all_imgs id.
   */
  @NonNull
  public final PhotoContents allImgs;

  /**
   * backIcon, displayPerm and selectAddressPart are all FlexboxLayout containers, so each is a
   * ViewGroup that holds its own children.
   */
  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final FlexboxLayout displayPerm;

  @NonNull
  public final TextView displayPermText;

  @NonNull
  public final EditText dynamicContent;

  @NonNull
  public final FlexboxLayout selectAddressPart;

  @NonNull
  public final TextView showAddress;

  @NonNull
  public final QMUIButton subBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; bind is the only caller, so every field here has come from a successful lookup.
   */
  private ActivitySendNewsBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull PhotoContents allImgs, @NonNull FlexboxLayout backIcon,
      @NonNull FlexboxLayout displayPerm, @NonNull TextView displayPermText,
      @NonNull EditText dynamicContent, @NonNull FlexboxLayout selectAddressPart,
      @NonNull TextView showAddress, @NonNull QMUIButton subBtn, @NonNull TextView title,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.allImgs = allImgs;
    this.backIcon = backIcon;
    this.displayPerm = displayPerm;
    this.displayPermText = displayPermText;
    this.dynamicContent = dynamicContent;
    this.selectAddressPart = selectAddressPart;
    this.showAddress = showAddress;
    this.subBtn = subBtn;
    this.title = title;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching happens on the next line so that bind
    // receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_send_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNewsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name whichever view broke out, for example
    // R.id.display_perm_text.
    int id;
    // Ten sequential checks. The first null exits the block, and the later ids are never looked
    // up.
    missingId: {
      id = R.id.all_imgs;
      PhotoContents allImgs = (PhotoContents) rootView.findViewById(id);
      if (allImgs == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.display_perm;
      FlexboxLayout displayPerm = (FlexboxLayout) rootView.findViewById(id);
      if (displayPerm == null) {
        break missingId;
      }

      id = R.id.display_perm_text;
      TextView displayPermText = (TextView) rootView.findViewById(id);
      if (displayPermText == null) {
        break missingId;
      }

      id = R.id.dynamic_content;
      EditText dynamicContent = (EditText) rootView.findViewById(id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.select_address_part;
      FlexboxLayout selectAddressPart = (FlexboxLayout) rootView.findViewById(id);
      if (selectAddressPart == null) {
        break missingId;
      }

      id = R.id.show_address;
      TextView showAddress = (TextView) rootView.findViewById(id);
      if (showAddress == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      QMUIButton subBtn = (QMUIButton) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      // Resolved by the plain id title. If the layout holds several views with that id,
      // findViewById returns the first match in the tree.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The constructor receives the views in the same order they were looked up. The root cast
      // throws ClassCastException for a non-QMUIWindowInsetLayout2 root.
      return new ActivitySendNewsBinding((QMUIWindowInsetLayout2) rootView, allImgs, backIcon,
          displayPerm, displayPermText, dynamicContent, selectAddressPart, showAddress, subBtn,
          title, topbar);
    }
    // getResourceName turns the int id into a readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
