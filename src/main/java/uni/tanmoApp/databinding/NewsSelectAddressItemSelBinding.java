/*
 * Binds news_select_address_item_sel: a QMUIRelativeLayout root with the TextViews address,
 * addressDetails and nowAddress. inflate passes the new tree to bind, which finds the three texts
 * by id in order. It returns the holder, or throws a NullPointerException naming the first id not
 * found. The ids are the same as in NewsSelectAddressItemBinding, but the root type differs, so
 * views of one layout cannot be bound with the other holder.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import uni.tanmoApp.R;

public final class NewsSelectAddressItemSelBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView nowAddress;

  private NewsSelectAddressItemSelBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull TextView address, @NonNull TextView addressDetails, @NonNull TextView nowAddress) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetails = addressDetails;
    this.nowAddress = nowAddress;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSelectAddressItemSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSelectAddressItemSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is this layout's own. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.news_select_address_item_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSelectAddressItemSelBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    // The lookups go address, then address_details, then now_address, and stop at the first null.
    // A layout lacking only now_address fails after two successful lookups.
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

      // A view from the non-sel layout passes all three lookups but fails this cast, because its
      // root is a QMUILinearLayout.
      return new NewsSelectAddressItemSelBinding((QMUIRelativeLayout) rootView, address,
          addressDetails, nowAddress);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
