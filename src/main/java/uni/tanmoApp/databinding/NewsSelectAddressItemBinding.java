/*
 * Binds news_select_address_item: a QMUILinearLayout root with three TextViews: address,
 * addressDetails and nowAddress. inflate creates the tree and passes it to bind. bind finds the
 * three texts by id and builds the holder, or throws naming the first one missing.
 * NewsSelectAddressItemSelBinding looks up the same three ids but expects a QMUIRelativeLayout
 * root, so each bind works only on its own layout.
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

import uni.tanmoApp.R;

public final class NewsSelectAddressItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView nowAddress;

  private NewsSelectAddressItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView address, @NonNull TextView addressDetails, @NonNull TextView nowAddress) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetails = addressDetails;
    this.nowAddress = nowAddress;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.news_select_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSelectAddressItemBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    // The checks run address, address_details, now_address. If the first two are both missing, the
    // error names address.
    missingId: {
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }

      TextView addressDetails = rootView.findViewById(R.id.address_details);
      if (addressDetails == null) {
        id = R.id.address_details;
        break missingId;
      }

      TextView nowAddress = rootView.findViewById(R.id.now_address);
      if (nowAddress == null) {
        id = R.id.now_address;
        break missingId;
      }

      // Passing a view inflated from the _sel layout would fail here, because its root is a
      // QMUIRelativeLayout, not a QMUILinearLayout.
      return new NewsSelectAddressItemBinding((QMUILinearLayout) rootView, address, addressDetails,
          nowAddress);
    }
    // The id resolved here is the one stored just before the break, so the message names exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
