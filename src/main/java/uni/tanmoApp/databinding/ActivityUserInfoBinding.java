/*
 * Collects typed references to the 34 child views of the activity_user_info layout, plus its root,
 * as public final fields. Both inflate overloads create the tree and route it through bind. bind
 * resolves every child by id in one pass and stops at the first absent one; otherwise it calls the
 * private constructor, which only copies references. The constructor is private and called only
 * after every check passes, so callers never receive a partly filled binding: either all views
 * were found or bind threw.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

import uni.tanmoApp.R;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * getRoot exposes this field with its concrete type, a covariant narrowing of the View that
     * ViewBinding declares.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final TextView aboutTa;

    @NonNull
    public final QMUILinearLayout actionPart;

    @NonNull
    public final TextView age;

    @NonNull
    public final TextView ageView;

    @NonNull
    public final QMUIRoundButton alreadyFollowBtn;

    @NonNull
    public final TextView annualSalary;

    @NonNull
    public final FlexboxLayout backIcon;

    @NonNull
    public final ImageView backIconImg;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView carAuth;

    @NonNull
    public final TextView carAuthText;

    @NonNull
    public final QMUIRelativeLayout contentPart;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final RecyclerView detailNews;

    @NonNull
    public final ImageView educationAuth;

    @NonNull
    public final TextView educationAuthText;

    @NonNull
    public final QMUIRoundButton followBtn;

    @NonNull
    public final TextView height;

    @NonNull
    public final TextView hometown;

    @NonNull
    public final ImageView houseAuth;

    @NonNull
    public final TextView houseAuthText;

    @NonNull
    public final ImageView iconSexImg;

    @NonNull
    public final QMUILinearLayout iconSexPart;

    @NonNull
    public final TextView livingplace;

    @NonNull
    public final TextView maritalStatus;

    @NonNull
    public final ImageView nameAuth;

    @NonNull
    public final TextView nameAuthText;

    @NonNull
    public final TextView newsFollowMoreTip;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final QMUIFloatLayout qmuidemoFloatlayout;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final QMUIRoundButton startChatBtn;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final ImageView vip;

    /**
     * Many parameters share a type (TextView, ImageView, QMUIRoundButton), so two swapped
     * arguments would compile and bind the wrong views. This order must match the argument list at
     * the end of bind.
     */
    private ActivityUserInfoBinding(@NonNull QMUIWindowInsetLayout2 rootView,
            @NonNull TextView aboutTa, @NonNull QMUILinearLayout actionPart,
            @NonNull TextView age, @NonNull TextView ageView,
            @NonNull QMUIRoundButton alreadyFollowBtn, @NonNull TextView annualSalary,
            @NonNull FlexboxLayout backIcon, @NonNull ImageView backIconImg,
            @NonNull Banner banner, @NonNull ImageView carAuth, @NonNull TextView carAuthText,
            @NonNull QMUIRelativeLayout contentPart, @NonNull NestedScrollView contentScroll,
            @NonNull RecyclerView detailNews, @NonNull ImageView educationAuth,
            @NonNull TextView educationAuthText, @NonNull QMUIRoundButton followBtn,
            @NonNull TextView height, @NonNull TextView hometown, @NonNull ImageView houseAuth,
            @NonNull TextView houseAuthText, @NonNull ImageView iconSexImg,
            @NonNull QMUILinearLayout iconSexPart, @NonNull TextView livingplace,
            @NonNull TextView maritalStatus, @NonNull ImageView nameAuth,
            @NonNull TextView nameAuthText, @NonNull TextView newsFollowMoreTip,
            @NonNull TextView nickName, @NonNull QMUIFloatLayout qmuidemoFloatlayout,
            @NonNull ImageView sex, @NonNull QMUIRoundButton startChatBtn,
            @NonNull QMUITopBar topbar, @NonNull ImageView vip) {
        this.rootView = rootView;
        this.aboutTa = aboutTa;
        this.actionPart = actionPart;
        this.age = age;
        this.ageView = ageView;
        this.alreadyFollowBtn = alreadyFollowBtn;
        this.annualSalary = annualSalary;
        this.backIcon = backIcon;
        this.backIconImg = backIconImg;
        this.banner = banner;
        this.carAuth = carAuth;
        this.carAuthText = carAuthText;
        this.contentPart = contentPart;
        this.contentScroll = contentScroll;
        this.detailNews = detailNews;
        this.educationAuth = educationAuth;
        this.educationAuthText = educationAuthText;
        this.followBtn = followBtn;
        this.height = height;
        this.hometown = hometown;
        this.houseAuth = houseAuth;
        this.houseAuthText = houseAuthText;
        this.iconSexImg = iconSexImg;
        this.iconSexPart = iconSexPart;
        this.livingplace = livingplace;
        this.maritalStatus = maritalStatus;
        this.nameAuth = nameAuth;
        this.nameAuthText = nameAuthText;
        this.newsFollowMoreTip = newsFollowMoreTip;
        this.nickName = nickName;
        this.qmuidemoFloatlayout = qmuidemoFloatlayout;
        this.sex = sex;
        this.startChatBtn = startChatBtn;
        this.topbar = topbar;
        this.vip = vip;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater builds no layout params for the root, and the root stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent.
        // The parent is only used for layout params, and attaching is done by addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The same steps repeat for each child: record the id, search beneath rootView with
            // findViewById, and leave the labeled block on null. The checks follow field-name
            // order, so when several views are missing only the first in this order is named.
            id = R.id.aboutTa;
            // findViewById is generic, so a view that has this id but is not a TextView causes a
            // ClassCastException on this assignment, not the missing-view error.
            TextView aboutTa = rootView.findViewById(id);
            if (aboutTa == null) {
                break missingId;
            }

            id = R.id.action_part;
            QMUILinearLayout actionPart = rootView.findViewById(id);
            if (actionPart == null) {
                break missingId;
            }

            id = R.id.age;
            TextView age = rootView.findViewById(id);
            if (age == null) {
                break missingId;
            }

            id = R.id.age_view;
            TextView ageView = rootView.findViewById(id);
            if (ageView == null) {
                break missingId;
            }

            // already_follow_btn, follow_btn and start_chat_btn must all exist. bind never checks
            // visibility, so a view that screen code hides must still be present in the layout.
            id = R.id.already_follow_btn;
            QMUIRoundButton alreadyFollowBtn = rootView.findViewById(id);
            if (alreadyFollowBtn == null) {
                break missingId;
            }

            id = R.id.annualSalary;
            TextView annualSalary = rootView.findViewById(id);
            if (annualSalary == null) {
                break missingId;
            }

            id = R.id.back_icon;
            FlexboxLayout backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.back_icon_img;
            ImageView backIconImg = rootView.findViewById(id);
            if (backIconImg == null) {
                break missingId;
            }

            // bind only stores the Banner and, below, the RecyclerView; adapters and data are left
            // to whatever code uses the binding.
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.car_auth;
            ImageView carAuth = rootView.findViewById(id);
            if (carAuth == null) {
                break missingId;
            }

            id = R.id.car_auth_text;
            TextView carAuthText = rootView.findViewById(id);
            if (carAuthText == null) {
                break missingId;
            }

            id = R.id.content_part;
            QMUIRelativeLayout contentPart = rootView.findViewById(id);
            if (contentPart == null) {
                break missingId;
            }

            id = R.id.content_scroll;
            NestedScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.detail_news;
            RecyclerView detailNews = rootView.findViewById(id);
            if (detailNews == null) {
                break missingId;
            }

            id = R.id.education_auth;
            ImageView educationAuth = rootView.findViewById(id);
            if (educationAuth == null) {
                break missingId;
            }

            id = R.id.education_auth_text;
            TextView educationAuthText = rootView.findViewById(id);
            if (educationAuthText == null) {
                break missingId;
            }

            id = R.id.follow_btn;
            QMUIRoundButton followBtn = rootView.findViewById(id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.height;
            TextView height = rootView.findViewById(id);
            if (height == null) {
                break missingId;
            }

            id = R.id.hometown;
            TextView hometown = rootView.findViewById(id);
            if (hometown == null) {
                break missingId;
            }

            id = R.id.house_auth;
            ImageView houseAuth = rootView.findViewById(id);
            if (houseAuth == null) {
                break missingId;
            }

            id = R.id.house_auth_text;
            TextView houseAuthText = rootView.findViewById(id);
            if (houseAuthText == null) {
                break missingId;
            }

            id = R.id.icon_sex_img;
            ImageView iconSexImg = rootView.findViewById(id);
            if (iconSexImg == null) {
                break missingId;
            }

            id = R.id.icon_sex_part;
            QMUILinearLayout iconSexPart = rootView.findViewById(id);
            if (iconSexPart == null) {
                break missingId;
            }

            id = R.id.livingplace;
            TextView livingplace = rootView.findViewById(id);
            if (livingplace == null) {
                break missingId;
            }

            id = R.id.maritalStatus;
            TextView maritalStatus = rootView.findViewById(id);
            if (maritalStatus == null) {
                break missingId;
            }

            id = R.id.name_auth;
            ImageView nameAuth = rootView.findViewById(id);
            if (nameAuth == null) {
                break missingId;
            }

            id = R.id.name_auth_text;
            TextView nameAuthText = rootView.findViewById(id);
            if (nameAuthText == null) {
                break missingId;
            }

            id = R.id.news_follow_more_tip;
            TextView newsFollowMoreTip = rootView.findViewById(id);
            if (newsFollowMoreTip == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.qmuidemo_floatlayout;
            QMUIFloatLayout qmuidemoFloatlayout = rootView.findViewById(id);
            if (qmuidemoFloatlayout == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.start_chat_btn;
            QMUIRoundButton startChatBtn = rootView.findViewById(id);
            if (startChatBtn == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.vip;
            ImageView vip = rootView.findViewById(id);
            if (vip == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a QMUIWindowInsetLayout2,
            // or this cast throws ClassCastException.
            return new ActivityUserInfoBinding((QMUIWindowInsetLayout2) rootView, aboutTa,
                    actionPart, age, ageView, alreadyFollowBtn, annualSalary, backIcon, backIconImg,
                    banner, carAuth, carAuthText, contentPart, contentScroll, detailNews,
                    educationAuth, educationAuthText, followBtn, height, hometown, houseAuth,
                    houseAuthText, iconSexImg, iconSexPart, livingplace, maritalStatus, nameAuth,
                    nameAuthText, newsFollowMoreTip, nickName, qmuidemoFloatlayout, sex,
                    startChatBtn, topbar, vip);
        }
        // getResourceName turns the int id back into its full name. For example, a layout without
        // vip leaves id equal to R.id.vip, and the NullPointerException message ends with the
        // package-qualified id/vip name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
