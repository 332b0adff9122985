package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Stand-in for PhotoView 2.x's com.github.chrisbanes.photoview.PhotoView (not on Maven Central):
 * the served 1.2.4 uk.co.senab.photoview.PhotoView (pinch and double-tap zoom) under the newer
 * name. As in 2.x, a click listener fires on a single tap, which 1.2.4's attacher would otherwise
 * consume.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(l);
        setOnViewTapListener(l == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                l.onClick(PhotoView.this);
            }
        });
    }
}
