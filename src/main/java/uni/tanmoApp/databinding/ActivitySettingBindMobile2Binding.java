/*
 * Binds the activity_setting_bind_mobile2 layout to a back control, a nested CodeInputBinding for
 * an included code-entry layout, a BaseButton and a top bar, under a QMUIWindowInsetLayout2 root.
 * inflate builds the tree and bind resolves it. For the included layout, bind finds the include's
 * root view and then delegates to CodeInputBinding.bind, so the nested binding's children are
 * resolved before loginbtn and topbar. Any lookup failure at either level ends bind with an
 * exception instead of a binding.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivitySettingBindMobile2Binding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  /**
   * A binding nested in this one, built from the included layout's root rather than from a single
   * widget.
   */
  @NonNull
  public final CodeInputBinding codeIncludeContent;

  @NonNull
  public final BaseButton loginbtn;

  @NonNull
  public final QMUITopBar topbar;

  private ActivitySettingBindMobile2Binding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull CodeInputBinding codeIncludeContent,
      @NonNull BaseButton loginbtn, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.codeIncludeContent = codeIncludeContent;
    this.loginbtn = loginbtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBindMobile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBindMobile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_bind_mobile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBindMobile2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the snake_case ids around it. It is the id given to the
      // included layout's root.
      id = R.id.codeIncludeContent;
      // Left as a plain View because CodeInputBinding.bind takes the included root and performs
      // its own typing.
      View codeIncludeContent = rootView.findViewById(id);
      if (codeIncludeContent == null) {
        break missingId;
      }
      // Anything CodeInputBinding.bind throws propagates out of this method before loginbtn and
      // topbar are looked up.
      CodeInputBinding binding_codeIncludeContent = CodeInputBinding.bind(codeIncludeContent);

      id = R.id.loginbtn;
      BaseButton loginbtn = (BaseButton) rootView.findViewById(id);
      if (loginbtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view, so callers reach code-input children
      // through codeIncludeContent.
      return new ActivitySettingBindMobile2Binding((QMUIWindowInsetLayout2) rootView, backIcon,
          binding_codeIncludeContent, loginbtn, topbar);
    }
    // id is still the last lookup attempted, for example R.id.loginbtn if that view alone is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
