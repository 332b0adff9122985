/*
 * Binds the views of the news detail screen's layout to typed fields, so callers reach each widget
 * without repeated lookups. inflate builds the view tree from R.layout.activity_news_detail, adds
 * it to a parent if asked, and hands the root to bind. bind looks up seventeen required child
 * views by id and casts each to its widget type, and only then calls the private constructor. If
 * any id cannot be found, construction stops with a NullPointerException naming that id, so every
 * binding that exists holds all of its views. getRoot returns the same root that was passed to
 * bind.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;

/**
 * Holds one reference per required child view plus the root. The fields are final and set once, so
 * the binding stays tied to the view tree it was built from.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with its concrete
   * layout type.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final TextView addressLocalization;

  @NonNull
  public final FlexboxLayout addressLocalizationPart;

  @NonNull
  public final TextView ageView;

  /**
   * This button and followBtn are bound from distinct ids and are independent views; nothing here
   * shows or hides either one.
   */
  @NonNull
  public final QMUIRoundButton alreadyFollowBtn;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final RecyclerView commList;

  @NonNull
  public final PhotoContents contentImgs;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView crtTime;

  @NonNull
  public final QMUIRoundButton followBtn;

  @NonNull
  public final QMUILinearLayout iconMan;

  @NonNull
  public final ImageView iconSexImg;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView2 photoIcon;

  @NonNull
  public final ImageView sendNewsBtn;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the only caller, and bind has already checked that none of these arguments
   * is null.
   */
  private ActivityNewsDetailBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull TextView addressLocalization, @NonNull FlexboxLayout addressLocalizationPart,
      @NonNull TextView ageView, @NonNull QMUIRoundButton alreadyFollowBtn,
      @NonNull FlexboxLayout backIcon, @NonNull RecyclerView commList,
      @NonNull PhotoContents contentImgs, @NonNull TextView contentText, @NonNull TextView crtTime,
      @NonNull QMUIRoundButton followBtn, @NonNull QMUILinearLayout iconMan,
      @NonNull ImageView iconSexImg, @NonNull ImageView iconVip, @NonNull TextView name,
      @NonNull QMUIRadiusImageView2 photoIcon, @NonNull ImageView sendNewsBtn,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addressLocalization = addressLocalization;
    this.addressLocalizationPart = addressLocalizationPart;
    this.ageView = ageView;
    this.alreadyFollowBtn = alreadyFollowBtn;
    this.backIcon = backIcon;
    this.commList = commList;
    this.contentImgs = contentImgs;
    this.contentText = contentText;
    this.crtTime = crtTime;
    this.followBtn = followBtn;
    this.iconMan = iconMan;
    this.iconSexImg = iconSexImg;
    this.iconVip = iconVip;
    this.name = name;
    this.photoIcon = photoIcon;
    this.sendNewsBtn = sendNewsBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no container layout params are applied to the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout params for the root even though attaching happens
   * separately. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as inflating into the parent
      // would, while root still points at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not only a freshly inflated one. The
   * root itself must be a QMUIWindowInsetLayout2, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path below with id still holding the id that
    // failed, so the report names the first missing view in lookup order. For example, if
    // address_localization and address_localization_part are present but age_view is absent, the
    // third lookup breaks out, the message names age_view, and later ids are never checked.
    missingId: {
      id = R.id.address_localization;
      // findViewById searches rootView and all its descendants. If the view under this id has
      // another type, the cast throws ClassCastException, which is a different failure from a
      // missing view.
      TextView addressLocalization = (TextView) rootView.findViewById(id);
      if (addressLocalization == null) {
        break missingId;
      }

      id = R.id.address_localization_part;
      FlexboxLayout addressLocalizationPart = (FlexboxLayout) rootView.findViewById(id);
      if (addressLocalizationPart == null) {
        break missingId;
      }

      id = R.id.age_view;
      TextView ageView = (TextView) rootView.findViewById(id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.already_follow_btn;
      QMUIRoundButton alreadyFollowBtn = (QMUIRoundButton) rootView.findViewById(id);
      if (alreadyFollowBtn == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FlexboxLayout backIcon = (FlexboxLayout) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.comm_list;
      RecyclerView commList = (RecyclerView) rootView.findViewById(id);
      if (commList == null) {
        break missingId;
      }

      id = R.id.content_imgs;
      PhotoContents contentImgs = (PhotoContents) rootView.findViewById(id);
      if (contentImgs == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.crt_time;
      TextView crtTime = (TextView) rootView.findViewById(id);
      if (crtTime == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      QMUIRoundButton followBtn = (QMUIRoundButton) rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.icon_man;
      QMUILinearLayout iconMan = (QMUILinearLayout) rootView.findViewById(id);
      if (iconMan == null) {
        break missingId;
      }

      id = R.id.icon_sex_img;
      ImageView iconSexImg = (ImageView) rootView.findViewById(id);
      if (iconSexImg == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = (ImageView) rootView.findViewById(id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo_icon;
      QMUIRadiusImageView2 photoIcon = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.send_news_btn;
      ImageView sendNewsBtn = (ImageView) rootView.findViewById(id);
      if (sendNewsBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityNewsDetailBinding((QMUIWindowInsetLayout2) rootView, addressLocalization,
          addressLocalizationPart, ageView, alreadyFollowBtn, backIcon, commList, contentImgs,
          contentText, crtTime, followBtn, iconMan, iconSexImg, iconVip, name, photoIcon,
          sendNewsBtn, topbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
