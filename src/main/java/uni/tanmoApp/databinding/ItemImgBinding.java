/*
 * Binds the item_img layout, a LinearLayout root holding one QMUIRadiusImageView2 found under
 * iv_img. Inflating, or calling bind on an existing root, yields a binding only when that image
 * view exists. Otherwise a NullPointerException names iv_img.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#item_img}
 */
public final class ItemImgBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final QMUIRadiusImageView2 ivImg;

    private ItemImgBinding(
            LinearLayout rootView,
            QMUIRadiusImageView2 ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached root with no layout params from a parent.
     */
    public static ItemImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches through addView only when asked, so parent may be null only while attachToParent is
     * false.
     */
    public static ItemImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImgBinding bind(View rootView) {
        // Look up the required view; report it below if it is missing.
        int id;
        missingId: {
            id = R.id.iv_img;
            QMUIRadiusImageView2 ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or a ClassCastException is thrown.
            return new ItemImgBinding((LinearLayout) rootView, ivImg);
        }
        // With a single lookup, id can only be R.id.iv_img when this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
