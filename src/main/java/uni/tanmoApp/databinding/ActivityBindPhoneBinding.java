/*
 * Binds the phone-binding layout, activity_bind_phone, to typed fields. inflate creates the tree,
 * and bind resolves each child by id in order, failing on the first one absent. One child is an
 * included layout, which is wrapped in its own CodeInputBinding, so its inner views are reached
 * through that nested object rather than this one. The result exposes the back icon, bind button,
 * text view, nested code-input binding, check-area container and top bar.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final BaseButton bindPhoneBtn;

  @NonNull
  public final TextView changeMenuCode;

  /**
   * Holds the nested binding of the included layout, not the raw view found under
   * codeIncludeContent.
   */
  @NonNull
  public final CodeInputBinding codeIncludeContent;

  @NonNull
  public final FlexboxLayout mainCheckPart;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; only bind builds instances, after its checks pass.
   */
  private ActivityBindPhoneBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView backIcon, @NonNull BaseButton bindPhoneBtn,
      @NonNull TextView changeMenuCode, @NonNull CodeInputBinding codeIncludeContent,
      @NonNull FlexboxLayout mainCheckPart, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bindPhoneBtn = bindPhoneBtn;
    this.changeMenuCode = changeMenuCode;
    this.codeIncludeContent = codeIncludeContent;
    this.mainCheckPart = mainCheckPart;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; attaching, when
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view.
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bindPhoneBtn;
      BaseButton bindPhoneBtn = rootView.findViewById(id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.changeMenuCode;
      TextView changeMenuCode = rootView.findViewById(id);
      if (changeMenuCode == null) {
        break missingId;
      }

      id = R.id.codeIncludeContent;
      // The included layout is first found as a plain View under its include id. It is checked for
      // null like the other views before being wrapped.
      View codeIncludeContent = rootView.findViewById(id);
      if (codeIncludeContent == null) {
        break missingId;
      }
      // The found view is handed to CodeInputBinding.bind, and the returned object replaces the
      // view in the constructor call below.
      CodeInputBinding binding_codeIncludeContent = CodeInputBinding.bind(codeIncludeContent);

      id = R.id.mainCheckPart;
      FlexboxLayout mainCheckPart = rootView.findViewById(id);
      if (mainCheckPart == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view.
      return new ActivityBindPhoneBinding((QMUIWindowInsetLayout2) rootView, backIcon, bindPhoneBtn,
          changeMenuCode, binding_codeIncludeContent, mainCheckPart, topbar);
    }
    // Example: if mainCheckPart is absent, id holds R.id.mainCheckPart, even though the earlier
    // include lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
