/*
 * Gives typed access to the twenty-four child views of the fragment_me layout, whose root is a
 * QMUIWindowInsetLayout2. These are six TextViews, two ImageViews, twelve FlexboxLayouts and four
 * QMUI widgets. Callers get an instance through either inflate overload, both of which hand the
 * inflated root to bind, or by calling bind on an existing root. bind looks up every ID in a fixed
 * order and throws a NullPointerException naming the first missing one, so every field of a
 * returned binding is non-null.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to QMUIWindowInsetLayout2, and is exposed only
   * through getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final FlexboxLayout customerService;

  /**
   * customerService and customerService1 are distinct views with IDs customer_service and
   * customer_service_1, and the layout must contain both.
   */
  @NonNull
  public final FlexboxLayout customerService1;

  @NonNull
  public final FlexboxLayout editUserInfoBtn;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final FlexboxLayout followListBtn;

  @NonNull
  public final FlexboxLayout followMeBtn;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final FlexboxLayout goSetting;

  /**
   * goSetting1 likewise maps to go_setting_1, distinct from go_setting, and bind checks it right
   * after that one.
   */
  @NonNull
  public final FlexboxLayout goSetting1;

  @NonNull
  public final FlexboxLayout goWallet;

  @NonNull
  public final ImageView iconSexImg;

  @NonNull
  public final QMUILinearLayout iconSexPart;

  /**
   * isVip holds an ImageView reference, not a boolean.
   */
  @NonNull
  public final ImageView isVip;

  @NonNull
  public final FlexboxLayout loveInsurance;

  @NonNull
  public final FlexboxLayout myNews;

  @NonNull
  public final FlexboxLayout myNewsList;

  @NonNull
  public final FlexboxLayout myPrivilege;

  @NonNull
  public final TextView newsNum;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final QMUIRoundButton noEditPart;

  @NonNull
  public final QMUIRadiusImageView2 profilePhoto;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView userCodeText;

  /**
   * The views arrive in the same order in which bind looks them up. The constructor only stores
   * them, so every null check has to happen in bind before this call.
   */
  private FragmentMeBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull TextView ageView,
      @NonNull FlexboxLayout customerService, @NonNull FlexboxLayout customerService1,
      @NonNull FlexboxLayout editUserInfoBtn, @NonNull TextView fansNum,
      @NonNull FlexboxLayout followListBtn, @NonNull FlexboxLayout followMeBtn,
      @NonNull TextView followNum, @NonNull FlexboxLayout goSetting,
      @NonNull FlexboxLayout goSetting1, @NonNull FlexboxLayout goWallet,
      @NonNull ImageView iconSexImg, @NonNull QMUILinearLayout iconSexPart,
      @NonNull ImageView isVip, @NonNull FlexboxLayout loveInsurance,
      @NonNull FlexboxLayout myNews, @NonNull FlexboxLayout myNewsList,
      @NonNull FlexboxLayout myPrivilege, @NonNull TextView newsNum, @NonNull TextView nickName,
      @NonNull QMUIRoundButton noEditPart, @NonNull QMUIRadiusImageView2 profilePhoto,
      @NonNull QMUITopBar topbar, @NonNull TextView userCodeText) {
    this.rootView = rootView;
    this.ageView = ageView;
    this.customerService = customerService;
    this.customerService1 = customerService1;
    this.editUserInfoBtn = editUserInfoBtn;
    this.fansNum = fansNum;
    this.followListBtn = followListBtn;
    this.followMeBtn = followMeBtn;
    this.followNum = followNum;
    this.goSetting = goSetting;
    this.goSetting1 = goSetting1;
    this.goWallet = goWallet;
    this.iconSexImg = iconSexImg;
    this.iconSexPart = iconSexPart;
    this.isVip = isVip;
    this.loveInsurance = loveInsurance;
    this.myNews = myNews;
    this.myNewsList = myNewsList;
    this.myPrivilege = myPrivilege;
    this.newsNum = newsNum;
    this.nickName = nickName;
    this.noEditPart = noEditPart;
    this.profilePhoto = profilePhoto;
    this.topbar = topbar;
    this.userCodeText = userCodeText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the root. The manual add below happens
    // only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-four lookups sets id first and breaks out on null, so the thrown message
    // names the earliest missing view in lookup order. If age_view is found but customer_service
    // is missing, id is R.id.customer_service and the remaining twenty-two lookups are skipped.
    missingId: {
      id = R.id.age_view;
      TextView ageView = rootView.findViewById(id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.customer_service;
      FlexboxLayout customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.customer_service_1;
      FlexboxLayout customerService1 = rootView.findViewById(id);
      if (customerService1 == null) {
        break missingId;
      }

      id = R.id.edit_user_info_btn;
      FlexboxLayout editUserInfoBtn = rootView.findViewById(id);
      if (editUserInfoBtn == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow_list_btn;
      FlexboxLayout followListBtn = rootView.findViewById(id);
      if (followListBtn == null) {
        break missingId;
      }

      id = R.id.follow_me_btn;
      FlexboxLayout followMeBtn = rootView.findViewById(id);
      if (followMeBtn == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.go_setting;
      FlexboxLayout goSetting = rootView.findViewById(id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.go_setting_1;
      FlexboxLayout goSetting1 = rootView.findViewById(id);
      if (goSetting1 == null) {
        break missingId;
      }

      id = R.id.go_wallet;
      FlexboxLayout goWallet = rootView.findViewById(id);
      if (goWallet == null) {
        break missingId;
      }

      id = R.id.icon_sex_img;
      ImageView iconSexImg = rootView.findViewById(id);
      if (iconSexImg == null) {
        break missingId;
      }

      // The sex icon image and its QMUILinearLayout container are looked up separately, and both
      // IDs are required.
      id = R.id.icon_sex_part;
      QMUILinearLayout iconSexPart = rootView.findViewById(id);
      if (iconSexPart == null) {
        break missingId;
      }

      id = R.id.is_vip;
      ImageView isVip = rootView.findViewById(id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.love_insurance;
      FlexboxLayout loveInsurance = rootView.findViewById(id);
      if (loveInsurance == null) {
        break missingId;
      }

      id = R.id.my_news;
      FlexboxLayout myNews = rootView.findViewById(id);
      if (myNews == null) {
        break missingId;
      }

      id = R.id.my_news_list;
      FlexboxLayout myNewsList = rootView.findViewById(id);
      if (myNewsList == null) {
        break missingId;
      }

      id = R.id.my_privilege;
      FlexboxLayout myPrivilege = rootView.findViewById(id);
      if (myPrivilege == null) {
        break missingId;
      }

      id = R.id.news_num;
      TextView newsNum = rootView.findViewById(id);
      if (newsNum == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.no_edit_part;
      QMUIRoundButton noEditPart = rootView.findViewById(id);
      if (noEditPart == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      QMUIRadiusImageView2 profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The same R.id.topbar constant is used by other bindings, but this lookup is scoped to
      // rootView, so only a view inside this layout can match.
      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_code_text;
      TextView userCodeText = rootView.findViewById(id);
      if (userCodeText == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded. The cast needs the layout's root
      // element to be a QMUIWindowInsetLayout2, or it throws a ClassCastException.
      return new FragmentMeBinding((QMUIWindowInsetLayout2) rootView, ageView, customerService,
          customerService1, editUserInfoBtn, fansNum, followListBtn, followMeBtn, followNum,
          goSetting, goSetting1, goWallet, iconSexImg, iconSexPart, isVip, loveInsurance, myNews,
          myNewsList, myPrivilege, newsNum, nickName, noEditPart, profilePhoto, topbar,
          userCodeText);
    }
    // getResourceName renders the failed ID as package:id/name, ending in id/customer_service for
    // the case traced above, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
