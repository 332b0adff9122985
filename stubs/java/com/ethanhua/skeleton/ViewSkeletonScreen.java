// Stand-in for the Skeleton library's ViewSkeletonScreen: show() puts the placeholder layout in the
// view's place in its parent (same position and layout params), hide() puts the view back. Plain:
// no shimmer animation.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen {
    private final View view;
    private final int layoutRes;
    private View skeleton;

    ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layoutRes = builder.layoutRes;
    }

    void show() {
        if (!(view.getParent() instanceof ViewGroup) || layoutRes == 0) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
        parent.removeViewAt(index);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    public void hide() {
        if (skeleton == null || !(skeleton.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        int index = parent.indexOfChild(skeleton);
        parent.removeViewAt(index);
        parent.addView(view, index, view.getLayoutParams());
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Plain placeholder: the shimmer animation is not drawn. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
