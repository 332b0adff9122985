/*
 * Binds the add-user-info form layout to typed fields. The tree comes either from inflate, which
 * builds it from activity_add_user_info2, or from bind, which takes an existing tree. bind looks
 * up twelve child views by id and stops at the first one absent. The resulting object holds the
 * root inset layout plus direct references to the about box, the submit button, the top bar, the
 * back icon, and four FlexboxLayout rows, each paired with a TextView. Callers read these as
 * fields instead of repeating findViewById.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddUserInfo2Binding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EditText aboutUser;

  @NonNull
  public final BaseButton addUserInfoToIndexBtn;

  @NonNull
  public final FlexboxLayout annualSalaryGroup;

  @NonNull
  public final TextView annualSalaryText;

  @NonNull
  public final ImageView backIcon;

  /**
   * Container row for height; the text shown in it is held separately in heightText, and the other
   * rows follow the same group/text pairing.
   */
  @NonNull
  public final FlexboxLayout height;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final FlexboxLayout marriage;

  @NonNull
  public final TextView marriageText;

  @NonNull
  public final FlexboxLayout timeOfMarriage;

  @NonNull
  public final TextView timeOfMarriageText;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityAddUserInfo2Binding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull EditText aboutUser, @NonNull BaseButton addUserInfoToIndexBtn,
      @NonNull FlexboxLayout annualSalaryGroup, @NonNull TextView annualSalaryText,
      @NonNull ImageView backIcon, @NonNull FlexboxLayout height, @NonNull TextView heightText,
      @NonNull FlexboxLayout marriage, @NonNull TextView marriageText,
      @NonNull FlexboxLayout timeOfMarriage, @NonNull TextView timeOfMarriageText,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.aboutUser = aboutUser;
    this.addUserInfoToIndexBtn = addUserInfoToIndexBtn;
    this.annualSalaryGroup = annualSalaryGroup;
    this.annualSalaryText = annualSalaryText;
    this.backIcon = backIcon;
    this.height = height;
    this.heightText = heightText;
    this.marriage = marriage;
    this.marriageText = marriageText;
    this.timeOfMarriage = timeOfMarriage;
    this.timeOfMarriageText = timeOfMarriageText;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached;
    // the caller places it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Passing parent still lets it build the root's layout params, and adding it just
    // below gives the same attached result.
    View root = inflater.inflate(R.layout.activity_add_user_info2, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserInfo2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was missing. Lookups run in this fixed order and stop at the first null.
      id = R.id.about_user;
      EditText aboutUser = rootView.findViewById(id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.addUserInfoToIndexBtn;
      BaseButton addUserInfoToIndexBtn = rootView.findViewById(id);
      if (addUserInfoToIndexBtn == null) {
        break missingId;
      }

      id = R.id.annualSalaryGroup;
      FlexboxLayout annualSalaryGroup = rootView.findViewById(id);
      if (annualSalaryGroup == null) {
        break missingId;
      }

      id = R.id.annual_salary_text;
      TextView annualSalaryText = rootView.findViewById(id);
      if (annualSalaryText == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.height;
      FlexboxLayout height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = rootView.findViewById(id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.marriage;
      FlexboxLayout marriage = rootView.findViewById(id);
      if (marriage == null) {
        break missingId;
      }

      id = R.id.marriage_text;
      TextView marriageText = rootView.findViewById(id);
      if (marriageText == null) {
        break missingId;
      }

      id = R.id.timeOfMarriage;
      FlexboxLayout timeOfMarriage = rootView.findViewById(id);
      if (timeOfMarriage == null) {
        break missingId;
      }

      id = R.id.time_of_marriage_text;
      TextView timeOfMarriageText = rootView.findViewById(id);
      if (timeOfMarriageText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityAddUserInfo2Binding((QMUIWindowInsetLayout2) rootView, aboutUser,
          addUserInfoToIndexBtn, annualSalaryGroup, annualSalaryText, backIcon, height, heightText,
          marriage, marriageText, timeOfMarriage, timeOfMarriageText, topbar);
    }
    // Example: if about_user is found but addUserInfoToIndexBtn is not, id holds
    // R.id.addUserInfoToIndexBtn. The message then ends with that full name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
