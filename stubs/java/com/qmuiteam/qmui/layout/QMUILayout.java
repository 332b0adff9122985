// Stand-in for QMUILayout, which QMUI 2.0.1 names IQMUILayout: the one constant callers read.
package com.qmuiteam.qmui.layout;

public interface QMUILayout {
    int HIDE_RADIUS_SIDE_BOTTOM = IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM;
}
