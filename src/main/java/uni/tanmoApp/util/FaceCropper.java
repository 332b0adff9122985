/*
 * Cuts sub-images out of a row-major ARGB pixel array whose row length is the given width.
 * adjustRect clamps a rectangle to the image bounds in place. crop copies the clamped region row
 * by row into a new array. getFace derives an enlarged box around a detected face, clamps it the
 * same way and wraps that region in a Bitmap.
 */
package uni.tanmoApp.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.facesdk.FaceInfo;

/**
 * 图片截取处理类
 */
public class FaceCropper {
    /**
     * 调整缩放区域，保证缩放区域不越界，即为抓拍图片大小，防止出现异常
     */
    public static void adjustRect(int[] argbData, int width,
                                  Rect innerCropRect) {
        // The rectangle is changed in place, so the caller's Rect holds the clamped bounds
        // afterwards. Top is clamped to 0 only by getFace, not here.
        int left = Math.max(innerCropRect.left, 0);
        innerCropRect.left = left;

        int right = Math.min(innerCropRect.right, width);
        innerCropRect.right = right;

        // The image height is inferred from the array length; with width 0 this integer division
        // throws ArithmeticException.
        int height = argbData.length / width;
        int bottom = Math.min(innerCropRect.bottom, height);
        innerCropRect.bottom = bottom;

        // sort swaps left/right and top/bottom when they are reversed, so width() and height() are
        // never negative after clamping.
        innerCropRect.sort();
    }

    /**
     * 根据缩放区域裁剪图片
     *
     * @param argbData int[] 图片区域
     * @param width    int 图片宽度
     * @param rect     Rect 缩放区域
     * @return int[] 裁剪区域的图片数组
     */
    public static int[] crop(int[] argbData, int width, Rect rect) {
        FaceCropper.adjustRect(argbData, width, rect);
        int[] subData = new int[rect.width() * rect.height()];
        // Each source row starts at i * width + left and is copied into the output row i - top,
        // which packs the region densely.
        for(int i = rect.top; i < rect.bottom; i++) {
            int offset = i * width;
            int offsetLeft = offset + rect.left;
            try {
                System.arraycopy(argbData, offsetLeft,
                        subData, rect.width() * (i - rect.top), rect.width());
            } catch (Exception e) {
                e.printStackTrace();
                // On any copy failure the whole original array is returned instead of a partial
                // crop, so callers cannot tell the two apart by type.
                return argbData;
            }
        }
        return subData;
    }

    /**
     * 根据人脸检测返回的FaceInfo对象截取包含人脸的图片
     * @param argbData 图片的argb数据
     * @param faceInfo 人脸检测结果信息类
     * @param width 图片宽度
     * @return Bitmap 包含人脸图片
     */
    public static Bitmap getFace(int[] argbData, FaceInfo faceInfo, int width) {

        int[] points = new int[8];
        faceInfo.getRectPoints(points);
        // Differences between entries of the point array serve as the face box's width and height.
        int width1 = points[6] - points[2];
        int height1 = points[7] - points[3];
        // The box is widened to 1.5 times the face width and doubled in height, centred on the
        // detected centre, then cut to 4/5 of its height while keeping its top edge. For a 100×120
        // face centred at (300,400), this gives x0 = 225, y0 = 280 and a 150×192 rectangle.
        int newWidth = width1 * 3 / 2;
        int newHeight = height1 * 2;
        int x0 = faceInfo.mCenter_x - newWidth / 2;
        int y0 = faceInfo.mCenter_y - newHeight / 2;
        newHeight = 4 * newHeight / 5;
        x0 = Math.max(x0, 0);
        y0 = Math.max(y0, 0);
        Rect innerCropRect = new Rect(x0, y0, x0 + newWidth, y0 + newHeight);
        adjustRect(argbData, width, innerCropRect);
        // The offset top * width + left and the stride width read the clamped region directly from
        // the full array without copying it first.
        Bitmap bitmap = Bitmap.createBitmap(argbData,
                innerCropRect.top * width + innerCropRect.left, width,
                innerCropRect.width(), innerCropRect.height(),
                Bitmap.Config.ARGB_8888);
        return bitmap;

    }
}
