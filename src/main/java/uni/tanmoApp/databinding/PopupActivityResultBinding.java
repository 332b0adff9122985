/*
 * Binds the popup_activity_result layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up four child views by id and only then
 * constructs the object. A caller holding an already inflated root can skip inflate and call bind
 * directly. The fields are final and refer to the views inside that tree, so the popup's code
 * reaches the text, both icons and the button through them.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.tanmoApp.R;

public final class PopupActivityResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView matchText;

  @NonNull
  public final QMUIRadiusImageView2 meIcon;

  @NonNull
  public final QMUIRadiusImageView2 otherIcon;

  @NonNull
  public final Button subBtn;

  private PopupActivityResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView matchText, @NonNull QMUIRadiusImageView2 meIcon,
      @NonNull QMUIRadiusImageView2 otherIcon, @NonNull Button subBtn) {
    this.rootView = rootView;
    this.matchText = matchText;
    this.meIcon = meIcon;
    this.otherIcon = otherIcon;
    this.subBtn = subBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be read against it, and attaching is
    // left to the next step. With attachToParent true, the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivityResultBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Lookups run in id-name order, and the first null breaks out of the block. If me_icon and
    // sub_btn were both absent, id would still hold me_icon, and only that name is reported.
    missingId: {
      id = R.id.match_text;
      TextView matchText = rootView.findViewById(id);
      if (matchText == null) {
        break missingId;
      }

      id = R.id.me_icon;
      QMUIRadiusImageView2 meIcon = rootView.findViewById(id);
      if (meIcon == null) {
        break missingId;
      }

      id = R.id.other_icon;
      QMUIRadiusImageView2 otherIcon = rootView.findViewById(id);
      if (otherIcon == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PopupActivityResultBinding((RelativeLayout) rootView, matchText, meIcon,
          otherIcon, subBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
