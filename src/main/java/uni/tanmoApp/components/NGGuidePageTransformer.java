package uni.tanmoApp.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Guide page transition: the pages stay in place and cross-fade, the incoming one growing
 * slightly into full size.
 */
public class NGGuidePageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
            page.setTranslationX(0f);
            return;
        }
        float offset = Math.abs(position);
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(1 - offset);
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
