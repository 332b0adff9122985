/*
 * Gives typed access to the brief-introduction layout, activity_brief_introduction. inflate
 * creates the tree and passes it to bind. bind finds four views by id in a fixed order, or throws
 * naming the first one absent. In this layout the back_icon view is a FlexboxLayout and the submit
 * control is a QMUIRoundButton, so the field types differ from the other screens that share those
 * ids.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;

public final class ActivityBriefIntroductionBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final EditText briefText;

  @NonNull
  public final QMUIRoundButton subBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; bind is the only constructor caller.
   */
  private ActivityBriefIntroductionBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull EditText briefText,
      @NonNull QMUIRoundButton subBtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.briefText = briefText;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriefIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root is returned and parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_brief_introduction, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriefIntroductionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id holds the id of the current lookup, so on a break the message below names the view that
      // was missing.
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.brief_text;
      EditText briefText = rootView.findViewById(id);
      if (briefText == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      QMUIRoundButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all four views were found.
      return new ActivityBriefIntroductionBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          briefText, subBtn, topbar);
    }
    // For example, a missing brief_text breaks at the second lookup, and the message reports
    // R.id.brief_text by its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
