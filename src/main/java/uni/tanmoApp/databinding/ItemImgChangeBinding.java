/*
 * Binds item_img_change: a RelativeLayout root with a QMUIRadiusImageView2 and an ImageView, found
 * under iv_img and select_del_btn. It uses the same iv_img ID as ItemImgBinding, but each binding
 * searches only its own root, so the layouts do not interfere. bind creates the instance only
 * after both lookups succeed and throws a NullPointerException naming the first missing ID
 * otherwise.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#item_img_change}
 */
public final class ItemImgChangeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final QMUIRadiusImageView2 ivImg;

    public final ImageView selectDelBtn;

    private ItemImgChangeBinding(
            RelativeLayout rootView,
            QMUIRadiusImageView2 ivImg,
            ImageView selectDelBtn) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.selectDelBtn = selectDelBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemImgChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind receives the layout root. addView then attaches it only
     * when requested, which requires a non-null parent.
     */
    public static ItemImgChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_img_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImgChangeBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.iv_img;
            QMUIRadiusImageView2 ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // Checked only after iv_img is found, so if both views are missing the message names
            // iv_img.
            id = R.id.select_del_btn;
            ImageView selectDelBtn = rootView.findViewById(id);
            if (selectDelBtn == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, or a ClassCastException is thrown.
            return new ItemImgChangeBinding((RelativeLayout) rootView, ivImg, selectDelBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
