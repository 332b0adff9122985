package uni.tanmoApp.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter for the tab screens: each page's fragment is made once by createFragment and kept
 * by the FragmentManager.
 */
public abstract class QMUIFragmentPagerAdapter extends FragmentPagerAdapter {

    public QMUIFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }
}
