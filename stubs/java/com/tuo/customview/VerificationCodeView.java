package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for com.tuo.customview.VerificationCodeView (no served artifact): a row of six
 * one-character boxes for a code. Typing fills a box and moves on to the next; deleting in an
 * empty box goes back to the previous one. Only the members this app calls.
 */
public class VerificationCodeView extends LinearLayout {

    private static final int BOXES = 6;
    private final EditText[] mBoxes = new EditText[BOXES];

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes reach only LinearLayout. The box count, box size, border colour and text
     * size are fixed here, whereas the library's view reads them from its own attributes.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < BOXES; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), new InputFilter.AllCaps()});
            box.setPadding(0, 0, 0, 0);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.round(density), Color.parseColor("#44D7B6"));
            border.setCornerRadius(6 * density);
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(Math.round(44 * density), Math.round(48 * density));
            lp.leftMargin = lp.rightMargin = Math.round(4 * density);
            addView(box, lp);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < BOXES) {
                        mBoxes[index + 1].requestFocus();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].length() == 0 && index > 0) {
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            mBoxes[i] = box;
        }
    }
}
