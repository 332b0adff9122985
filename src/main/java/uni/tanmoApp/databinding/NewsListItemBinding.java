/*
 * Binds the news_list_item layout: it holds the QMUILinearLayout root and fourteen child views
 * (texts, images, follow buttons, flex rows and a PhotoContents) in final public fields. inflate
 * builds the tree from the layout and hands it to bind. bind fetches each child by id in a fixed
 * order and returns a holder only when all fourteen are found. Otherwise it throws a
 * NullPointerException naming the first id it failed to find. Callers keep the holder, for example
 * per list row, and fill the fields instead of searching the tree each time.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import razerdp.github.com.widget.PhotoContents;

import uni.tanmoApp.R;

public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView addressLocalization;

  @NonNull
  public final FlexboxLayout addressLocalizationPart;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final QMUIRoundButton alreadyFollowBtn;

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
  public final FlexboxLayout selectDisplay;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private NewsListItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView addressLocalization, @NonNull FlexboxLayout addressLocalizationPart,
      @NonNull TextView ageView, @NonNull QMUIRoundButton alreadyFollowBtn,
      @NonNull PhotoContents contentImgs, @NonNull TextView contentText,
      @NonNull TextView crtTime, @NonNull QMUIRoundButton followBtn,
      @NonNull QMUILinearLayout iconMan, @NonNull ImageView iconSexImg,
      @NonNull ImageView iconVip, @NonNull TextView name,
      @NonNull QMUIRadiusImageView2 photoIcon, @NonNull FlexboxLayout selectDisplay) {
    this.rootView = rootView;
    this.addressLocalization = addressLocalization;
    this.addressLocalizationPart = addressLocalizationPart;
    this.ageView = ageView;
    this.alreadyFollowBtn = alreadyFollowBtn;
    this.contentImgs = contentImgs;
    this.contentText = contentText;
    this.crtTime = crtTime;
    this.followBtn = followBtn;
    this.iconMan = iconMan;
    this.iconSexImg = iconSexImg;
    this.iconVip = iconVip;
    this.name = name;
    this.photoIcon = photoIcon;
    this.selectDisplay = selectDisplay;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is this layout's QMUILinearLayout and not the
    // parent. The parent only supplies layout params. Attaching is then done by hand, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both age_view and
    // name are absent, only age_view is reported, because it is checked third and name twelfth.
    missingId: {
      // findViewById also matches rootView itself, so an id on the root counts as found.
      TextView addressLocalization = rootView.findViewById(R.id.address_localization);
      if (addressLocalization == null) {
        id = R.id.address_localization;
        break missingId;
      }

      FlexboxLayout addressLocalizationPart = rootView.findViewById(R.id.address_localization_part);
      if (addressLocalizationPart == null) {
        id = R.id.address_localization_part;
        break missingId;
      }

      TextView ageView = rootView.findViewById(R.id.age_view);
      if (ageView == null) {
        id = R.id.age_view;
        break missingId;
      }

      QMUIRoundButton alreadyFollowBtn = rootView.findViewById(R.id.already_follow_btn);
      if (alreadyFollowBtn == null) {
        id = R.id.already_follow_btn;
        break missingId;
      }

      PhotoContents contentImgs = rootView.findViewById(R.id.content_imgs);
      if (contentImgs == null) {
        id = R.id.content_imgs;
        break missingId;
      }

      TextView contentText = rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        id = R.id.content_text;
        break missingId;
      }

      TextView crtTime = rootView.findViewById(R.id.crt_time);
      if (crtTime == null) {
        id = R.id.crt_time;
        break missingId;
      }

      QMUIRoundButton followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        id = R.id.follow_btn;
        break missingId;
      }

      QMUILinearLayout iconMan = rootView.findViewById(R.id.icon_man);
      if (iconMan == null) {
        id = R.id.icon_man;
        break missingId;
      }

      ImageView iconSexImg = rootView.findViewById(R.id.icon_sex_img);
      if (iconSexImg == null) {
        id = R.id.icon_sex_img;
        break missingId;
      }

      ImageView iconVip = rootView.findViewById(R.id.icon_vip);
      if (iconVip == null) {
        id = R.id.icon_vip;
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      QMUIRadiusImageView2 photoIcon = rootView.findViewById(R.id.photo_icon);
      if (photoIcon == null) {
        id = R.id.photo_icon;
        break missingId;
      }

      FlexboxLayout selectDisplay = rootView.findViewById(R.id.select_display);
      if (selectDisplay == null) {
        id = R.id.select_display;
        break missingId;
      }

      // The root is cast last, after all lookups. A root that is not a QMUILinearLayout throws
      // ClassCastException even when every child exists.
      return new NewsListItemBinding((QMUILinearLayout) rootView, addressLocalization,
          addressLocalizationPart, ageView, alreadyFollowBtn, contentImgs, contentText, crtTime,
          followBtn, iconMan, iconSexImg, iconVip, name, photoIcon, selectDisplay);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // such as one ending in id/crt_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
