/*
 * Binds the fragment_news_dynamic layout, whose RelativeLayout root holds a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads route into bind. bind looks up each child by ID and
 * builds the binding only once both are found, so the two public fields are never null on a
 * returned instance.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#fragment_news_dynamic}
 */
public final class FragmentNewsDynamicBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView dynamicList;

    /**
     * Shares R.id.refreshLayoutRefresh with FragmentWalletBinding. Lookup is confined to this
     * binding's own root and its descendants, so the shared ID does not mix the two layouts.
     */
    public final SmartRefreshLayout refreshLayoutRefresh;

    private FragmentNewsDynamicBinding(
            RelativeLayout rootView,
            RecyclerView dynamicList,
            SmartRefreshLayout refreshLayoutRefresh) {
        this.rootView = rootView;
        this.dynamicList = dynamicList;
        this.refreshLayoutRefresh = refreshLayoutRefresh;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentNewsDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView is called on null.
     * The inflater call itself never attaches, so the returned root is always the layout's own top
     * view.
     */
    public static FragmentNewsDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsDynamicBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            // dynamic_list is checked before refreshLayoutRefresh, so if both are absent the error
            // names dynamic_list and the second lookup never runs.
            id = R.id.dynamic_list;
            RecyclerView dynamicList = rootView.findViewById(id);
            if (dynamicList == null) {
                break missingId;
            }

            id = R.id.refreshLayoutRefresh;
            SmartRefreshLayout refreshLayoutRefresh = rootView.findViewById(id);
            if (refreshLayoutRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new FragmentNewsDynamicBinding((RelativeLayout) rootView, dynamicList, refreshLayoutRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
