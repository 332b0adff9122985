/*
 * Draws a two-thumb range bar over whole-number bounds taken from layout attributes, with the
 * chosen range printed as text above the track. A touch x position becomes a clamped whole value
 * through valueAt. ACTION_DOWN picks a thumb, and moveTo then updates mLow or mHigh, redraws and
 * calls the listener. xOf and valueAt map in opposite directions over the same span between left()
 * and right(), which is inset by the thumb radius so the circles stay inside the padding. mLow
 * never exceeds mHigh: setInitRange orders its inputs and moveTo stops each thumb at the other.
 */
package uni.tanmoApp.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import uni.tanmoApp.R;

/**
 * A range bar with two thumbs, used by the match filters (age, annual income, height). The bounds
 * and the unit come from the layout (minValue, maxValue, unit); the chosen range is shown above
 * the bar in whole units and reported to the listener while a thumb moves.
 */
public class DoubleSlideSeekBar extends View {

    public interface onRangeListener {
        void onRange(float min, float max);
    }

    private static final int COLOR_ACCENT = Color.parseColor("#44D7B6");
    private static final int COLOR_TRACK = Color.parseColor("#E5E5E5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final float mMinValue;
    private final float mMaxValue;
    private final String mUnit;
    private final float mThumbRadius;
    private final float mTrackHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mLow;
    private float mHigh;
    private int mDragging; // 0 none, 1 the low thumb, 2 the high thumb, 3 both together until the direction is known
    private onRangeListener mListener;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar);
        mMinValue = a.getInt(R.styleable.DoubleSlideSeekBar_minValue, 0);
        // The maximum is forced to at least min + 1 so the span used as a divisor in xOf is never
        // zero; for example, min 18 with a maxValue attribute of 10 gives 19.
        mMaxValue = Math.max(mMinValue + 1, a.getInt(R.styleable.DoubleSlideSeekBar_maxValue, 100));
        String unit = a.getString(R.styleable.DoubleSlideSeekBar_unit);
        a.recycle();
        mUnit = unit == null ? "" : unit;
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackHeight = 4 * density;
        // Text size uses the scaled density, so it follows the user's font size setting.
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLow = mMinValue;
        mHigh = mMaxValue;
    }

    /**
     * Places both thumbs without calling the listener. Values outside the bounds are clamped.
     */
    public void setInitRange(float min, float max) {
        mLow = clamp(Math.min(min, max));
        mHigh = clamp(Math.max(min, max));
        invalidate();
    }

    public void setOnRangeListener(onRangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb diameter plus one text line plus the vertical padding, plus one more
        // radius of space between the text and the track.
        int height = (int) (mThumbRadius * 2 - mPaint.ascent() + mPaint.descent()) + getPaddingTop() + getPaddingBottom()
                + (int) mThumbRadius;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track centre sits one thumb radius and one pixel above the bottom padding, so the
        // whole thumb circle fits in the view.
        float trackY = getHeight() - getPaddingBottom() - mThumbRadius - 1;
        float lowX = xOf(mLow);
        float highX = xOf(mHigh);
        mPaint.setColor(COLOR_TEXT);
        // The baseline is placed at paddingTop minus the (negative) ascent, so the top of the text
        // meets the padding; values are rounded, so 25.0 and 30.0 with unit cm show as "25 -
        // 30cm".
        canvas.drawText(Math.round(mLow) + " - " + Math.round(mHigh) + mUnit, getWidth() / 2f,
                getPaddingTop() - mPaint.ascent(), mPaint);
        mPaint.setColor(COLOR_TRACK);
        canvas.drawRect(left(), trackY - mTrackHeight / 2, right(), trackY + mTrackHeight / 2, mPaint);
        mPaint.setColor(COLOR_ACCENT);
        canvas.drawRect(lowX, trackY - mTrackHeight / 2, highX, trackY + mTrackHeight / 2, mPaint);
        canvas.drawCircle(lowX, trackY, mThumbRadius, mPaint);
        canvas.drawCircle(highX, trackY, mThumbRadius, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(lowX, trackY, mThumbRadius / 2, mPaint);
        canvas.drawCircle(highX, trackY, mThumbRadius / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Computed for every action; valueAt already rounds and clamps, so moveTo only ever
        // receives whole values inside the bounds.
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit on the same spot, the direction decides.
                float toLow = Math.abs(event.getX() - xOf(mLow));
                float toHigh = Math.abs(event.getX() - xOf(mHigh));
                // Mode 3 is chosen only when both thumbs share a value and the touch lands on it;
                // otherwise the nearer thumb wins, and an exact tie goes to the low thumb when the
                // touch is left of it. With both at 30, a touch at 30 gives 3, and a later move to
                // 28 picks the low thumb.
                mDragging = mLow == mHigh && value == mLow ? 3 : toLow < toHigh || (toLow == toHigh && value < mLow) ? 1 : 2;
                if (getParent() != null) {
                    // Stops a scrolling parent, such as a pager or popup, from taking over the
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                // While in mode 3, moveTo does nothing, so neither thumb moves until the finger
                // leaves the shared value and the direction picks a thumb.
                if (mDragging == 3 && value != mLow) {
                    mDragging = value < mLow ? 1 : 2;
                }
                moveTo(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied before the drag state is cleared, so a quick tap
                // still moves the chosen thumb.
                moveTo(value);
                mDragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float value) {
        if (mDragging == 1) {
            // Capping at the other thumb lets the thumbs meet but never cross.
            mLow = Math.min(value, mHigh);
        } else if (mDragging == 2) {
            mHigh = Math.max(value, mLow);
        } else {
            return;
        }
        invalidate();
        // Called on every change, including ACTION_DOWN and each move, so listeners receive
        // intermediate ranges, not just the final one.
        if (mListener != null) {
            mListener.onRange(mLow, mHigh);
        }
    }

    private float left() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float xOf(float value) {
        // Example with min 18, max 60, left 20 and right 440: the value 39 lands at 20 + 420 × 21
        // / 42 = 230.
        return left() + (right() - left()) * (value - mMinValue) / (mMaxValue - mMinValue);
    }

    /**
     * The whole value under x, clamped to the bounds.
     */
    private float valueAt(float x) {
        float width = right() - left();
        // Before layout the width can be zero or negative; the fraction then falls back to 0,
        // which gives the minimum value.
        float fraction = width <= 0 ? 0 : (x - left()) / width;
        // An x left or right of the track gives a fraction below 0 or above 1, and clamp pulls the
        // result back into the bounds; with the numbers above, x = 230 gives 39.
        return clamp(Math.round(mMinValue + fraction * (mMaxValue - mMinValue)));
    }

    private float clamp(float value) {
        return Math.max(mMinValue, Math.min(mMaxValue, value));
    }
}
