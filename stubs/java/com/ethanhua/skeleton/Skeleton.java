// Stand-in for the Skeleton library's entry point: bind(view) gives the builder of a skeleton screen.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
