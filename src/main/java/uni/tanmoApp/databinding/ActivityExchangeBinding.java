/*
 * Binds the exchange layout R.layout.activity_exchange to five typed fields: an image grid, a back
 * image, an address input, a submit button and the top bar. The inflate methods inflate the layout
 * and pass its root to bind, which resolves the ids in order. It returns a binding only if all
 * five are found, and otherwise throws naming the first absent id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final PhotoContents allImgs;

  /**
   * Typed as ImageView here, whereas the other bindings in this package declare back_icon as a
   * FlexboxLayout; bind therefore needs this layout's back_icon view to be an ImageView.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText receivingGoodsAddress;

  /**
   * Declared as the app's BaseButton. If the view with id sub_btn is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseButton subBtn;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityExchangeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull PhotoContents allImgs, @NonNull ImageView backIcon,
      @NonNull EditText receivingGoodsAddress, @NonNull BaseButton subBtn,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.allImgs = allImgs;
    this.backIcon = backIcon;
    this.receivingGoodsAddress = receivingGoodsAddress;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below, leaving id set to that lookup's id.
    missingId: {
      id = R.id.all_imgs;
      PhotoContents allImgs = rootView.findViewById(id);
      if (allImgs == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.receiving_goods_address;
      EditText receivingGoodsAddress = rootView.findViewById(id);
      if (receivingGoodsAddress == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      BaseButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a QMUIWindowInsetLayout2.
      return new ActivityExchangeBinding((QMUIWindowInsetLayout2) rootView, allImgs, backIcon,
          receivingGoodsAddress, subBtn, topbar);
    }
    // Turns the failed id into its resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
