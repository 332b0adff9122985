/*
 * Gives typed, non-null access to the children of the fragment_news layout, whose root is a
 * QMUIWindowInsetLayout2. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which finds every child by ID and
 * only then calls the private constructor. An instance therefore exists only when all six children
 * were found, and its fields never change afterwards.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#fragment_news}
 */
public final class FragmentNewsBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns it with the narrowed
     * QMUIWindowInsetLayout2 type instead of plain View.
     */
    private final QMUIWindowInsetLayout2 rootView;

    /**
     * Found under R.id.contentViewPager. Like every public field here, it is non-null on any
     * instance, because bind throws before construction if a lookup fails.
     */
    public final ViewPager contentViewPager;

    public final ImageView newsFilters;

    public final TextView releaseNews;

    public final ImageView sendNewsBtn;

    public final QMUITabSegment tabSegment;

    public final QMUITopBar topbar;

    private FragmentNewsBinding(
            QMUIWindowInsetLayout2 rootView,
            ViewPager contentViewPager,
            ImageView newsFilters,
            TextView releaseNews,
            ImageView sendNewsBtn,
            QMUITabSegment tabSegment,
            QMUITopBar topbar) {
        this.rootView = rootView;
        this.contentViewPager = contentViewPager;
        this.newsFilters = newsFilters;
        this.releaseNews = releaseNews;
        this.sendNewsBtn = sendNewsBtn;
        this.tabSegment = tabSegment;
        this.topbar = topbar;
    }

    @Override
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is never
     * attached.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the returned view is the layout root rather
     * than parent. Attaching is done by addView below, and parent still supplies layout params. A
     * true attachToParent needs a non-null parent, since addView is called on it.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.contentViewPager;
            ViewPager contentViewPager = rootView.findViewById(id);
            if (contentViewPager == null) {
                break missingId;
            }

            id = R.id.news_filters;
            ImageView newsFilters = rootView.findViewById(id);
            if (newsFilters == null) {
                break missingId;
            }

            id = R.id.releaseNews;
            TextView releaseNews = rootView.findViewById(id);
            if (releaseNews == null) {
                break missingId;
            }

            id = R.id.send_news_btn;
            ImageView sendNewsBtn = rootView.findViewById(id);
            if (sendNewsBtn == null) {
                break missingId;
            }

            id = R.id.tabSegment;
            QMUITabSegment tabSegment = rootView.findViewById(id);
            if (tabSegment == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a QMUIWindowInsetLayout2. Any other root type
            // throws ClassCastException, even when all six children were found.
            return new FragmentNewsBinding((QMUIWindowInsetLayout2) rootView, contentViewPager, newsFilters,
                    releaseNews, sendNewsBtn, tabSegment, topbar);
        }
        // Reached only through a break, so id holds the first ID whose lookup returned null. For
        // example, with contentViewPager present but news_filters absent, the message ends in a
        // name of the form package:id/news_filters.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
