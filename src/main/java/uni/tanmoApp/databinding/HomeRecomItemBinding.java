/*
 * Binds the home_recom_item layout, whose QMUILinearLayout root contains a second
 * QMUILinearLayout, two TextViews and an ImageView. Both inflate overloads create the view and
 * pass it to bind. bind finds the four children in a fixed order and builds the binding only when
 * none is null. Any miss instead raises a NullPointerException naming the first absent ID.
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
 * A view binding for {@link uni.tanmoApp.R.layout#home_recom_item}
 */
public final class HomeRecomItemBinding implements ViewBinding {
    private final QMUILinearLayout rootView;

    /**
     * Has the same class as the root but is found separately under R.id.recommend_icon.
     * findViewById also tests the view it is called on, so the root itself would match if it
     * carried that ID.
     */
    public final QMUILinearLayout recommendIcon;

    public final TextView recommendIconAge;

    public final ImageView recommendIconImg;

    public final TextView recommendName;

    /**
     * recommendIconAge and recommendName are both TextViews, so their order here and in bind must
     * agree. The compiler would not catch a swap.
     */
    private HomeRecomItemBinding(
            QMUILinearLayout rootView,
            QMUILinearLayout recommendIcon,
            TextView recommendIconAge,
            ImageView recommendIconImg,
            TextView recommendName) {
        this.rootView = rootView;
        this.recommendIcon = recommendIcon;
        this.recommendIconAge = recommendIconAge;
        this.recommendIconImg = recommendIconImg;
        this.recommendName = recommendName;
    }

    @Override
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    public static HomeRecomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is added to it with
     * addView after inflation.
     */
    public static HomeRecomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_recom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeRecomItemBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            // recommend_icon is searched first, so its absence is reported before any other child
            // is checked.
            id = R.id.recommend_icon;
            QMUILinearLayout recommendIcon = rootView.findViewById(id);
            if (recommendIcon == null) {
                break missingId;
            }

            id = R.id.recommend_icon_age;
            TextView recommendIconAge = rootView.findViewById(id);
            if (recommendIconAge == null) {
                break missingId;
            }

            id = R.id.recommend_icon_img;
            ImageView recommendIconImg = rootView.findViewById(id);
            if (recommendIconImg == null) {
                break missingId;
            }

            id = R.id.recommend_name;
            TextView recommendName = rootView.findViewById(id);
            if (recommendName == null) {
                break missingId;
            }

            // The cast requires a QMUILinearLayout root, or a ClassCastException is thrown.
            return new HomeRecomItemBinding((QMUILinearLayout) rootView, recommendIcon, recommendIconAge,
                    recommendIconImg, recommendName);
        }
        // For example, a missing recommend_icon_img is reported only after recommend_icon and
        // recommend_icon_age were found, and recommend_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
