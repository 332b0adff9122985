/*
 * Binds one fragment_wallet_item view: a FlexboxLayout root with a QMUIRadiusImageView2 and four
 * TextViews. bind checks the children in a fixed order and constructs the binding only when all
 * five are found. The first null lookup ends the search and is reported in a NullPointerException.
 * The inflate overloads only create the view, optionally attach it to a parent, and delegate to
 * bind.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#fragment_wallet_item}
 */
public final class FragmentWalletItemBinding implements ViewBinding {
    private final FlexboxLayout rootView;

    public final QMUIRadiusImageView2 icon;

    public final TextView price;

    public final TextView showDetail;

    public final TextView time;

    public final TextView title;

    /**
     * The four TextView parameters share a type, so their order must match the argument order in
     * bind. Swapping two would still compile but would bind the wrong views.
     */
    private FragmentWalletItemBinding(
            FlexboxLayout rootView,
            QMUIRadiusImageView2 icon,
            TextView price,
            TextView showDetail,
            TextView time,
            TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.price = price;
        this.showDetail = showDetail;
        this.time = time;
        this.title = title;
    }

    @Override
    public FlexboxLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached to parent only when attachToParent is true. Passing a null parent with
     * true fails at addView.
     */
    public static FragmentWalletItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletItemBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            // The search stops at the first miss, so a layout lacking both price and time reports
            // only price, and the lookups after it never run.
            id = R.id.icon;
            QMUIRadiusImageView2 icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.show_detail;
            TextView showDetail = rootView.findViewById(id);
            if (showDetail == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Requires a FlexboxLayout root; any other root class throws ClassCastException here.
            return new FragmentWalletItemBinding((FlexboxLayout) rootView, icon, price, showDetail, time, title);
        }
        // Turns the failing int ID back into its resource name, so the exception text is readable
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
