/*
 * Binds the views of the edit-user-info layout to typed fields, so callers reach each widget
 * without their own lookups. A caller either calls one of the inflate methods, which inflate
 * R.layout.activity_edit_user_info and pass the root to bind, or calls bind directly on a view
 * that already holds that layout. bind resolves twenty-three ids in a fixed order and builds the
 * object only when every one is found, so each public field is non-null for the life of the
 * binding. Every field is final and points into that one inflated view tree.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view without knowing the
 * layout.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class so callers
   * need no cast.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final PhotoContents allAlbums;

  @NonNull
  public final FlexboxLayout annualSalaryGroup;

  @NonNull
  public final TextView annualSalaryText;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final FlexboxLayout briefIntroduction;

  @NonNull
  public final TextView briefIntroductionText;

  /**
   * The only EditText in this binding, so it is the one field here that takes typed input.
   */
  @NonNull
  public final EditText briefText;

  @NonNull
  public final TextView curAddressText;

  @NonNull
  public final FlexboxLayout editNickName;

  @NonNull
  public final TextView editNickNameText;

  @NonNull
  public final FlexboxLayout height;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView homeTownText;

  @NonNull
  public final FlexboxLayout interestList;

  @NonNull
  public final FlexboxLayout marriage;

  @NonNull
  public final TextView marriageText;

  @NonNull
  public final QMUIRadiusImageView2 photoIcon;

  @NonNull
  public final FlexboxLayout selectCurAddressPart;


  @NonNull
  public final FlexboxLayout selectHomeTownPart;

  @NonNull
  public final QMUIRoundButton subBtn;

  @NonNull
  public final FlexboxLayout timeOfMarriage;

  @NonNull
  public final TextView timeOfMarriageText;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private so that only bind can create an instance, which means no binding exists with an
   * unresolved view; each argument is stored in the field of the same name.
   */
  private ActivityEditUserInfoBinding(@NonNull QMUIWindowInsetLayout2 rootView,
       @NonNull PhotoContents allAlbums, @NonNull FlexboxLayout annualSalaryGroup,
      @NonNull TextView annualSalaryText, @NonNull FlexboxLayout backIcon,
      @NonNull FlexboxLayout briefIntroduction, @NonNull TextView briefIntroductionText,
      @NonNull EditText briefText, @NonNull TextView curAddressText,
      @NonNull FlexboxLayout editNickName, @NonNull TextView editNickNameText,
      @NonNull FlexboxLayout height, @NonNull TextView heightText, @NonNull TextView homeTownText,
      @NonNull FlexboxLayout interestList, @NonNull FlexboxLayout marriage,
      @NonNull TextView marriageText, @NonNull QMUIRadiusImageView2 photoIcon,
      @NonNull FlexboxLayout selectCurAddressPart,
      @NonNull FlexboxLayout selectHomeTownPart,
      @NonNull QMUIRoundButton subBtn,
      @NonNull FlexboxLayout timeOfMarriage,
      @NonNull TextView timeOfMarriageText,

      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.allAlbums = allAlbums;
    this.annualSalaryGroup = annualSalaryGroup;
    this.annualSalaryText = annualSalaryText;
    this.backIcon = backIcon;
    this.briefIntroduction = briefIntroduction;
    this.briefIntroductionText = briefIntroductionText;
    this.briefText = briefText;
    this.curAddressText = curAddressText;
    this.editNickName = editNickName;
    this.editNickNameText = editNickNameText;
    this.height = height;
    this.heightText = heightText;
    this.homeTownText = homeTownText;
    this.interestList = interestList;
    this.marriage = marriage;
    this.marriageText = marriageText;
    this.photoIcon = photoIcon;
    this.selectCurAddressPart = selectCurAddressPart;
    this.selectHomeTownPart = selectHomeTownPart;
    this.subBtn = subBtn;
    this.timeOfMarriage = timeOfMarriage;
    this.timeOfMarriageText = timeOfMarriageText;
    this.topbar = topbar;
  }



  /**
   * Returns the same root that bind received, with the return type narrowed from View to
   * QMUIWindowInsetLayout2.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no parent-derived layout parameters and stays detached;
   * the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout root itself; with true it would
    // return the parent, and bind would search the wrong view. The parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the id checks in bind apply whether or not the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor and landing at the throw
    // below; the block is only left normally through the return.
    missingId: {
      // Lookups run in the constructor's argument order and stop at the first absent view. For
      // example, if the layout lacks brief_text, the six lookups before it succeed, the seventh
      // breaks, and the error names brief_text even if later ids are also absent.
      id = R.id.all_albums;
      // findViewById searches rootView and its descendants; if the view found has another class
      // than the declared type, the assignment throws ClassCastException instead of breaking out.
      PhotoContents allAlbums = rootView.findViewById(id);
      if (allAlbums == null) {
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
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.brief_introduction;
      FlexboxLayout briefIntroduction = rootView.findViewById(id);
      if (briefIntroduction == null) {
        break missingId;
      }

      id = R.id.brief_introduction_text;
      TextView briefIntroductionText = rootView.findViewById(id);
      if (briefIntroductionText == null) {
        break missingId;
      }

      id = R.id.brief_text;
      EditText briefText = rootView.findViewById(id);
      if (briefText == null) {
        break missingId;
      }

      id = R.id.cur_address_text;
      TextView curAddressText = rootView.findViewById(id);
      if (curAddressText == null) {
        break missingId;
      }

      id = R.id.edit_nick_name;
      FlexboxLayout editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.edit_nick_name_text;
      TextView editNickNameText = rootView.findViewById(id);
      if (editNickNameText == null) {
        break missingId;
      }

      id = R.id.height;
      FlexboxLayout height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = rootView.findViewById(id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.home_town_text;
      TextView homeTownText = rootView.findViewById(id);
      if (homeTownText == null) {
        break missingId;
      }

      id = R.id.interest_list;
      FlexboxLayout interestList = rootView.findViewById(id);
      if (interestList == null) {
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

      id = R.id.photo_icon;
      QMUIRadiusImageView2 photoIcon = rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.select_cur_address_part;
      FlexboxLayout selectCurAddressPart = rootView.findViewById(id);
      if (selectCurAddressPart == null) {
        break missingId;
      }


      id = R.id.select_home_town_part;
      FlexboxLayout selectHomeTownPart = rootView.findViewById(id);
      if (selectHomeTownPart == null) {
        break missingId;
      }


      id = R.id.sub_btn;
      QMUIRoundButton subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.time_of_marriage;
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

      // Reached only when all twenty-three views were found; the cast throws ClassCastException if
      // the view passed to bind is not a QMUIWindowInsetLayout2.
      return new ActivityEditUserInfoBinding((QMUIWindowInsetLayout2) rootView, allAlbums,
          annualSalaryGroup, annualSalaryText, backIcon, briefIntroduction, briefIntroductionText,
          briefText, curAddressText, editNickName, editNickNameText, height, heightText,
          homeTownText, interestList, marriage, marriageText, photoIcon, selectCurAddressPart, selectHomeTownPart, subBtn,
          timeOfMarriage, timeOfMarriageText, topbar);
    }
    // Turns the numeric id kept in id into its package-qualified resource name, so the message
    // names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id's name, thrown before
    // any binding object is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
