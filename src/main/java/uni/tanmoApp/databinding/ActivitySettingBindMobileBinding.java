/*
 * Inflates or wraps the bind-mobile settings screen and holds its back icon, bind button, phone
 * text and top bar as typed final fields. Both inflate overloads lead into bind. bind looks each
 * view up by id under the root, then either builds the holder or throws, naming the first id it
 * could not find. The root must be a QMUIWindowInsetLayout2, since bind casts it to that type.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivitySettingBindMobileBinding implements ViewBinding {
  private final QMUIWindowInsetLayout2 rootView;

  public final FlexboxLayout backIcon;

  public final BaseButton bindPhoneBtn;

  public final TextView mobilePhoneText;

  public final QMUITopBar topbar;

  private ActivitySettingBindMobileBinding(QMUIWindowInsetLayout2 rootView, FlexboxLayout backIcon,
      BaseButton bindPhoneBtn, TextView mobilePhoneText, QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bindPhoneBtn = bindPhoneBtn;
    this.mobilePhoneText = mobilePhoneText;
    this.topbar = topbar;
  }

  @Override
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  public static ActivitySettingBindMobileBinding inflate(LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this form always returns a detached root.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBindMobileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while adding it is left to the explicit step below. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBindMobileBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path, so the constructor
    // runs only when all four views were found. If back_icon exists but bindPhoneBtn does not, the
    // message names bindPhoneBtn in package:id/bindPhoneBtn form.
    missingId: {
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bindPhoneBtn;
      BaseButton bindPhoneBtn = rootView.findViewById(R.id.bindPhoneBtn);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.mobile_phone_text;
      TextView mobilePhoneText = rootView.findViewById(R.id.mobile_phone_text);
      if (mobilePhoneText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySettingBindMobileBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          bindPhoneBtn, mobilePhoneText, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
