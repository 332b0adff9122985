/*
 * Maps the popup_news layout onto four typed child views plus the QMUIWindowInsetLayout2 at its
 * top. inflate makes the view tree and passes its top view to bind. bind finds cancelBtn,
 * complaintBtn, the root_view child and subBtn by id, and throws if any is absent. The button
 * fields are not all Button types: cancelBtn is a QMUIRelativeLayout, complaintBtn a FlexboxLayout
 * and subBtn the app's BaseButton.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class PopupNewsBinding implements ViewBinding {
  /**
   * getRoot returns this top view; the public rootView field is a different, inner view found by
   * the root_view id.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  @NonNull
  public final QMUIRelativeLayout cancelBtn;

  @NonNull
  public final FlexboxLayout complaintBtn;

  @NonNull
  public final QMUIRelativeLayout rootView;

  @NonNull
  public final BaseButton subBtn;

  private PopupNewsBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull QMUIRelativeLayout cancelBtn, @NonNull FlexboxLayout complaintBtn,
      @NonNull QMUIRelativeLayout rootView, @NonNull BaseButton subBtn) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.complaintBtn = complaintBtn;
    this.rootView = rootView;
    this.subBtn = subBtn;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static PopupNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      QMUIRelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.complaint_btn;
      FlexboxLayout complaintBtn = rootView.findViewById(id);
      if (complaintBtn == null) {
        break missingId;
      }

      // Stored in a local named rootView1 so that the parameter holding the top view stays
      // reachable for the cast below.
      id = R.id.root_view;
      QMUIRelativeLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      BaseButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      // If the top of popup_news is not a QMUIWindowInsetLayout2, this cast throws
      // ClassCastException even though every lookup passed.
      return new PopupNewsBinding((QMUIWindowInsetLayout2) rootView, cancelBtn, complaintBtn,
          rootView1, subBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
