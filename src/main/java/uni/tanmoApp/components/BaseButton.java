package uni.tanmoApp.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The app's filled round action button. Screens also cast it to QMUIRoundButton and Button. It is
 * drawn in the accent colour while enabled and grey while disabled, so a form shows whether its
 * submit can be pressed.
 */
public class BaseButton extends QMUIRoundButton {

    private static final int COLOR_ENABLED = Color.parseColor("#44D7B6");
    private static final int COLOR_DISABLED = Color.parseColor("#C8C8C8");

    public BaseButton(Context context) {
        this(context, null);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{COLOR_DISABLED, COLOR_ENABLED});
        setBgData(colors);
        setStrokeColors(colors);
        setTextColor(Color.WHITE);
        // The grey fill already marks the disabled state.
        setChangeAlphaWhenDisable(false);
    }
}
