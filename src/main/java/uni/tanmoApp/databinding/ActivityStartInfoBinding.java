/*
 * Inflates or wraps the start-info screen and holds its agreement check image and area, agreement
 * text, and the image views bound from login_qq_btn and login_wechat_btn. It also holds a sub_btn
 * that is a ConstraintLayout rather than a button widget. inflate leads into bind, which checks
 * six ids in order and either builds the holder or throws, naming the first missing one. The root
 * must be a QMUIWindowInsetLayout2.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityStartInfoBinding implements ViewBinding {
  private final QMUIWindowInsetLayout2 rootView;

  public final ImageFilterView agreementCheckImg;

  public final RelativeLayout agreementCheckPart;

  public final TextView agreementText;

  public final ImageView loginQqBtn;

  public final ImageView loginWechatBtn;

  /**
   * The sub_btn id is bound here as a ConstraintLayout but as a QMUIRoundButton in the filter
   * screen's binding. Each binding types the id from its own layout, so the two fields are not
   * interchangeable.
   */
  public final ConstraintLayout subBtn;

  private ActivityStartInfoBinding(QMUIWindowInsetLayout2 rootView,
      ImageFilterView agreementCheckImg, RelativeLayout agreementCheckPart, TextView agreementText,
      ImageView loginQqBtn, ImageView loginWechatBtn, ConstraintLayout subBtn) {
    this.rootView = rootView;
    this.agreementCheckImg = agreementCheckImg;
    this.agreementCheckPart = agreementCheckPart;
    this.agreementText = agreementText;
    this.loginQqBtn = loginQqBtn;
    this.loginWechatBtn = loginWechatBtn;
    this.subBtn = subBtn;
  }

  @Override
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  public static ActivityStartInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only. The root is added solely when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStartInfoBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreement_check_img;
      // findViewById is generic, so an agreement_check_img that exists but is not an
      // ImageFilterView throws ClassCastException here instead of taking the missing-id path.
      ImageFilterView agreementCheckImg = rootView.findViewById(R.id.agreement_check_img);
      if (agreementCheckImg == null) {
        break missingId;
      }

      id = R.id.agreement_check_part;
      RelativeLayout agreementCheckPart = rootView.findViewById(R.id.agreement_check_part);
      if (agreementCheckPart == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(R.id.agreement_text);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.login_qq_btn;
      ImageView loginQqBtn = rootView.findViewById(R.id.login_qq_btn);
      if (loginQqBtn == null) {
        break missingId;
      }

      id = R.id.login_wechat_btn;
      ImageView loginWechatBtn = rootView.findViewById(R.id.login_wechat_btn);
      if (loginWechatBtn == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      ConstraintLayout subBtn = rootView.findViewById(R.id.sub_btn);
      if (subBtn == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The cast still throws if the layout root is not
      // a QMUIWindowInsetLayout2.
      return new ActivityStartInfoBinding((QMUIWindowInsetLayout2) rootView, agreementCheckImg,
          agreementCheckPart, agreementText, loginQqBtn, loginWechatBtn, subBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
