/*
 * Gives typed access to the views of the activity_login layout through sixteen final fields under
 * a ConstraintLayout root. Both inflate methods build the view tree and pass it to bind, and
 * callers holding an already inflated tree call bind directly. bind looks each id up once, stops
 * at the first one it cannot find, and hands the results to the private constructor. Two of the
 * ids mark included layouts, which are wrapped in their own binding objects instead of being
 * stored as plain views.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import uni.tanmoApp.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreementCheckImg;

  @NonNull
  public final RelativeLayout agreementCheckPart;

  @NonNull
  public final TextView changeMenuCode;

  @NonNull
  public final QMUIRelativeLayout changeMenuCodeLine;

  @NonNull
  public final TextView changeMenuPass;

  @NonNull
  public final QMUIRelativeLayout changeMenuPassLine;

  /**
   * Holds the CodeInputBinding built from the view found under codeIncludeContent; views inside
   * that included layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final CodeInputBinding codeIncludeContent;

  @NonNull
  public final Button loginbtn;

  @NonNull
  public final FlexboxLayout mainCheckPart;

  @NonNull
  public final FlexboxLayout mobileLoginBtn;

  /**
   * Like codeIncludeContent, the view under passIncludeContent is wrapped in a PassInputBinding
   * rather than kept as a bare view.
   */
  @NonNull
  public final PassInputBinding passIncludeContent;

  @NonNull
  public final LinearLayout privacySettings;

  @NonNull
  public final ImageView qqLoginBtn;

  @NonNull
  public final LinearLayout singleCommitment;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final ImageView weixinLoginBtn;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreementCheckImg, @NonNull RelativeLayout agreementCheckPart,
      @NonNull TextView changeMenuCode, @NonNull QMUIRelativeLayout changeMenuCodeLine,
      @NonNull TextView changeMenuPass, @NonNull QMUIRelativeLayout changeMenuPassLine,
      @NonNull CodeInputBinding codeIncludeContent, @NonNull Button loginbtn,
      @NonNull FlexboxLayout mainCheckPart, @NonNull FlexboxLayout mobileLoginBtn,
      @NonNull PassInputBinding passIncludeContent, @NonNull LinearLayout privacySettings,
      @NonNull ImageView qqLoginBtn, @NonNull LinearLayout singleCommitment,
      @NonNull LinearLayout userAgreement, @NonNull ImageView weixinLoginBtn) {
    this.rootView = rootView;
    this.agreementCheckImg = agreementCheckImg;
    this.agreementCheckPart = agreementCheckPart;
    this.changeMenuCode = changeMenuCode;
    this.changeMenuCodeLine = changeMenuCodeLine;
    this.changeMenuPass = changeMenuPass;
    this.changeMenuPassLine = changeMenuPassLine;
    this.codeIncludeContent = codeIncludeContent;
    this.loginbtn = loginbtn;
    this.mainCheckPart = mainCheckPart;
    this.mobileLoginBtn = mobileLoginBtn;
    this.passIncludeContent = passIncludeContent;
    this.privacySettings = privacySettings;
    this.qqLoginBtn = qqLoginBtn;
    this.singleCommitment = singleCommitment;
    this.userAgreement = userAgreement;
    this.weixinLoginBtn = weixinLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for the parent's
    // type while still returning the layout's own root; with true it would return the parent, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in a fixed order, and the first null ends
   * the search, so only one missing view is reported even if several are absent. A view of the
   * wrong type fails with ClassCastException at its cast. rootView itself must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.agreement_check_img;
      ImageView agreementCheckImg = (ImageView) rootView.findViewById(id);
      if (agreementCheckImg == null) {
        break missingId;
      }

      id = R.id.agreement_check_part;
      RelativeLayout agreementCheckPart = (RelativeLayout) rootView.findViewById(id);
      if (agreementCheckPart == null) {
        break missingId;
      }

      id = R.id.changeMenuCode;
      TextView changeMenuCode = (TextView) rootView.findViewById(id);
      if (changeMenuCode == null) {
        break missingId;
      }

      id = R.id.changeMenuCode_line;
      QMUIRelativeLayout changeMenuCodeLine = (QMUIRelativeLayout) rootView.findViewById(id);
      if (changeMenuCodeLine == null) {
        break missingId;
      }

      id = R.id.changeMenuPass;
      TextView changeMenuPass = (TextView) rootView.findViewById(id);
      if (changeMenuPass == null) {
        break missingId;
      }

      id = R.id.changeMenuPass_line;
      QMUIRelativeLayout changeMenuPassLine = (QMUIRelativeLayout) rootView.findViewById(id);
      if (changeMenuPassLine == null) {
        break missingId;
      }

      id = R.id.codeIncludeContent;
      View codeIncludeContent = rootView.findViewById(id);
      if (codeIncludeContent == null) {
        break missingId;
      }
      // Runs only after the null check above, so CodeInputBinding.bind is never handed null from
      // here.
      CodeInputBinding binding_codeIncludeContent = CodeInputBinding.bind(codeIncludeContent);

      id = R.id.loginbtn;
      Button loginbtn = (Button) rootView.findViewById(id);
      if (loginbtn == null) {
        break missingId;
      }

      id = R.id.mainCheckPart;
      FlexboxLayout mainCheckPart = (FlexboxLayout) rootView.findViewById(id);
      if (mainCheckPart == null) {
        break missingId;
      }

      id = R.id.mobile_login_btn;
      FlexboxLayout mobileLoginBtn = (FlexboxLayout) rootView.findViewById(id);
      if (mobileLoginBtn == null) {
        break missingId;
      }

      id = R.id.passIncludeContent;
      View passIncludeContent = rootView.findViewById(id);
      if (passIncludeContent == null) {
        break missingId;
      }
      PassInputBinding binding_passIncludeContent = PassInputBinding.bind(passIncludeContent);

      id = R.id.privacySettings;
      LinearLayout privacySettings = (LinearLayout) rootView.findViewById(id);
      if (privacySettings == null) {
        break missingId;
      }

      id = R.id.qq_login_btn;
      ImageView qqLoginBtn = (ImageView) rootView.findViewById(id);
      if (qqLoginBtn == null) {
        break missingId;
      }

      id = R.id.singleCommitment;
      LinearLayout singleCommitment = (LinearLayout) rootView.findViewById(id);
      if (singleCommitment == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = (LinearLayout) rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.weixin_login_btn;
      ImageView weixinLoginBtn = (ImageView) rootView.findViewById(id);
      if (weixinLoginBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; if loginbtn were absent, seven lookups
      // would pass, the eighth would break out, and nothing would be built.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreementCheckImg,
          agreementCheckPart, changeMenuCode, changeMenuCodeLine, changeMenuPass,
          changeMenuPassLine, binding_codeIncludeContent, loginbtn, mainCheckPart, mobileLoginBtn,
          binding_passIncludeContent, privacySettings, qqLoginBtn, singleCommitment, userAgreement,
          weixinLoginBtn);
    }
    // id still holds the value set just before the break, so the message names the failing view by
    // its full resource name (package, type and entry) rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
