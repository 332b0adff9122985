/*
 * Inflates or wraps the change-password screen and holds its back icon, code-input section, code
 * part, new-password field, login button and top bar. The code-input section comes from an
 * included layout, so its field is a nested CodeInputBinding built from the included root rather
 * than a raw view. inflate leads into bind, which looks up each id in order and either builds the
 * holder or throws, naming the first id not found. The root must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivitySettingChangePassBinding implements ViewBinding {
  private final QMUIWindowInsetLayout2 rootView;

  public final FlexboxLayout backIcon;

  /**
   * Nested binding for the included layout; its inner views are reached through this object, not
   * through fields of this class.
   */
  public final CodeInputBinding codeIncludeContent;

  public final QMUIRelativeLayout codePart;

  public final BaseButton loginbtn;

  public final EditText newPassText;

  public final QMUITopBar topbar;

  private ActivitySettingChangePassBinding(QMUIWindowInsetLayout2 rootView, FlexboxLayout backIcon,
      CodeInputBinding codeIncludeContent, QMUIRelativeLayout codePart, BaseButton loginbtn,
      EditText newPassText, QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.codeIncludeContent = codeIncludeContent;
    this.codePart = codePart;
    this.loginbtn = loginbtn;
    this.newPassText = newPassText;
    this.topbar = topbar;
  }

  @Override
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  public static ActivitySettingChangePassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingChangePassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // root is added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingChangePassBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.codeIncludeContent;
      View codeIncludeContent = rootView.findViewById(R.id.codeIncludeContent);
      if (codeIncludeContent == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so any exception it throws
      // propagates before codePart and the later ids are checked.
      CodeInputBinding binding_codeIncludeContent = CodeInputBinding.bind(codeIncludeContent);

      id = R.id.codePart;
      QMUIRelativeLayout codePart = rootView.findViewById(R.id.codePart);
      if (codePart == null) {
        break missingId;
      }

      id = R.id.loginbtn;
      BaseButton loginbtn = rootView.findViewById(R.id.loginbtn);
      if (loginbtn == null) {
        break missingId;
      }

      id = R.id.new_pass_text;
      EditText newPassText = rootView.findViewById(R.id.new_pass_text);
      if (newPassText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is some other type, even when every
      // id was found.
      return new ActivitySettingChangePassBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          binding_codeIncludeContent, codePart, loginbtn, newPassText, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
