/*
 * Wraps the fragment_wallet layout: a FrameLayout root that contains a RecyclerView and a
 * SmartRefreshLayout. Instances are built only in bind, which is reached either directly or from
 * inflate. bind succeeds only after both lookups return a view, so the fields are fixed and
 * non-null from then on.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#fragment_wallet}
 */
public final class FragmentWalletBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView recyList;

    /**
     * Uses the same R.id.refreshLayoutRefresh as FragmentNewsDynamicBinding. The search covers
     * only this root, so the shared ID causes no clash.
     */
    public final SmartRefreshLayout refreshLayoutRefresh;

    private FragmentWalletBinding(
            FrameLayout rootView,
            RecyclerView recyList,
            SmartRefreshLayout refreshLayoutRefresh) {
        this.rootView = rootView;
        this.recyList = recyList;
        this.refreshLayoutRefresh = refreshLayoutRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView after inflation rather than through the inflater, so the
     * view passed to bind is always the layout root and never the parent.
     */
    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            // recy_list is checked first, and a miss here skips the refreshLayoutRefresh lookup
            // entirely.
            id = R.id.recy_list;
            RecyclerView recyList = rootView.findViewById(id);
            if (recyList == null) {
                break missingId;
            }

            id = R.id.refreshLayoutRefresh;
            SmartRefreshLayout refreshLayoutRefresh = rootView.findViewById(id);
            if (refreshLayoutRefresh == null) {
                break missingId;
            }

            return new FragmentWalletBinding((FrameLayout) rootView, recyList, refreshLayoutRefresh);
        }
        // id still holds the value set just before the failed lookup, so the message names
        // recy_list or refreshLayoutRefresh depending on which one was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
