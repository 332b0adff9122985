/*
 * Gives typed handles to the sixteen children of a home_list_item view under a QMUILinearLayout
 * root: eight TextViews and eight ImageViews. Both inflate overloads create the view and hand it
 * to bind, and bind can also be used alone on an existing root. bind looks up all sixteen IDs in
 * turn and calls the private constructor only if none is null. A returned binding therefore always
 * carries every view, and its fields are assigned once and never changed.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#home_list_item}
 */
public final class HomeListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot with its QMUILinearLayout type, so callers need no cast to use
     * layout-specific methods.
     */
    private final QMUILinearLayout rootView;

    /**
     * Like the other fifteen public fields, set once in the constructor and non-null on any
     * instance, since bind returns only after every lookup succeeds.
     */
    public final TextView aboutUs;

    public final TextView ageText;

    public final TextView annualSalaryText;

    public final ImageView carAuth;

    public final ImageView distanceIcon;

    public final TextView distanceText;

    public final ImageView educationAuth;

    public final ImageView followBtn;

    public final ImageView goChat;

    public final ImageView houseAuth;

    /**
     * Found under R.id.is_auth_icon, while isAuthText below comes from R.id.is_auth_text. The two
     * are separate lookups, and either can be the one reported missing.
     */
    public final ImageView isAuthIcon;

    public final TextView isAuthText;

    public final TextView itemName;

    public final ImageView picImg;

    public final TextView planMarriedTime;

    public final TextView provinceText;

    /**
     * Parameter order must match the argument order in bind's return statement. Eight parameters
     * are TextViews and eight are ImageViews, so swapping two of the same type would compile
     * silently and bind the wrong views.
     */
    private HomeListItemBinding(
            QMUILinearLayout rootView,
            TextView aboutUs,
            TextView ageText,
            TextView annualSalaryText,
            ImageView carAuth,
            ImageView distanceIcon,
            TextView distanceText,
            ImageView educationAuth,
            ImageView followBtn,
            ImageView goChat,
            ImageView houseAuth,
            ImageView isAuthIcon,
            TextView isAuthText,
            TextView itemName,
            ImageView picImg,
            TextView planMarriedTime,
            TextView provinceText) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.ageText = ageText;
        this.annualSalaryText = annualSalaryText;
        this.carAuth = carAuth;
        this.distanceIcon = distanceIcon;
        this.distanceText = distanceText;
        this.educationAuth = educationAuth;
        this.followBtn = followBtn;
        this.goChat = goChat;
        this.houseAuth = houseAuth;
        this.isAuthIcon = isAuthIcon;
        this.isAuthText = isAuthText;
        this.itemName = itemName;
        this.picImg = picImg;
        this.planMarriedTime = planMarriedTime;
        this.provinceText = provinceText;
    }

    @Override
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, producing a detached root with no layout params
     * taken from a container.
     */
    public static HomeListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so bind always receives the layout root. addView then
     * attaches it only on request, which requires a non-null parent.
     */
    public static HomeListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeListItemBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        // The checks below run in alphabetical order of ID, from about_us to province_text, and
        // the first null ends the block. For example, if go_chat is missing, the eight lookups
        // before it succeed, the ninth breaks out with id set to R.id.go_chat, and the remaining
        // seven are skipped.
        missingId: {
            id = R.id.about_us;
            TextView aboutUs = rootView.findViewById(id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.age_text;
            TextView ageText = rootView.findViewById(id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.annual_salary_text;
            TextView annualSalaryText = rootView.findViewById(id);
            if (annualSalaryText == null) {
                break missingId;
            }

            id = R.id.car_auth;
            ImageView carAuth = rootView.findViewById(id);
            if (carAuth == null) {
                break missingId;
            }

            id = R.id.distance_icon;
            ImageView distanceIcon = rootView.findViewById(id);
            if (distanceIcon == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = rootView.findViewById(id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.education_auth;
            ImageView educationAuth = rootView.findViewById(id);
            if (educationAuth == null) {
                break missingId;
            }

            id = R.id.follow_btn;
            ImageView followBtn = rootView.findViewById(id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.go_chat;
            ImageView goChat = rootView.findViewById(id);
            if (goChat == null) {
                break missingId;
            }

            id = R.id.house_auth;
            ImageView houseAuth = rootView.findViewById(id);
            if (houseAuth == null) {
                break missingId;
            }

            id = R.id.is_auth_icon;
            ImageView isAuthIcon = rootView.findViewById(id);
            if (isAuthIcon == null) {
                break missingId;
            }

            id = R.id.is_auth_text;
            TextView isAuthText = rootView.findViewById(id);
            if (isAuthText == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = rootView.findViewById(id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.pic_img;
            ImageView picImg = rootView.findViewById(id);
            if (picImg == null) {
                break missingId;
            }

            id = R.id.plan_married_time;
            TextView planMarriedTime = rootView.findViewById(id);
            if (planMarriedTime == null) {
                break missingId;
            }

            id = R.id.province_text;
            TextView provinceText = rootView.findViewById(id);
            if (provinceText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The cast requires the
            // root to be a QMUILinearLayout, or a ClassCastException is thrown even though all
            // children were found.
            return new HomeListItemBinding((QMUILinearLayout) rootView, aboutUs, ageText, annualSalaryText,
                    carAuth, distanceIcon, distanceText, educationAuth, followBtn, goChat, houseAuth, isAuthIcon,
                    isAuthText, itemName, picImg, planMarriedTime, provinceText);
        }
        // Only one ID is ever reported, even if several views are absent. Fixing it and rebinding
        // may then expose the next missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
