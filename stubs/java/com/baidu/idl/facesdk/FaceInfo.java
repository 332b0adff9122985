// Stand-in for Baidu face SDK's FaceInfo (one detected face: a square of mWidth around the centre,
// turned by mAngle degrees). No detector is here, so nothing produces one but a caller.
package com.baidu.idl.facesdk;

public class FaceInfo {
    public int mWidth;
    public int mAngle;
    public int mCenter_x;
    public int mCenter_y;

    public FaceInfo(int width, int angle, int centerX, int centerY) {
        mWidth = width;
        mAngle = angle;
        mCenter_x = centerX;
        mCenter_y = centerY;
    }

    /** Corners as x,y pairs: bottom-left, top-left, top-right, bottom-right (for angle 0). */
    public void getRectPoints(int[] points) {
        double a = Math.toRadians(mAngle);
        double cos = Math.cos(a), sin = Math.sin(a);
        int h = mWidth / 2;
        int[][] corners = {{-h, h}, {-h, -h}, {h, -h}, {h, h}};
        for (int i = 0; i < 4; i++) {
            points[2 * i] = (int) Math.round(mCenter_x + corners[i][0] * cos - corners[i][1] * sin);
            points[2 * i + 1] = (int) Math.round(mCenter_y + corners[i][0] * sin + corners[i][1] * cos);
        }
    }
}
