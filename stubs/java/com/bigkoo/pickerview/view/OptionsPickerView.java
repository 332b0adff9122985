// Stand-in for PickerView's OptionsPickerView: a dialog with one NumberPicker per level (one or two
// linked levels as callers use them); turning the first wheel reloads the second from its list.
// Rows show each item's toString(). Submit hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder b;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(b.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker wheel1 = wheel(row);
        final NumberPicker wheel2 = items2 != null ? wheel(row) : null;
        fill(wheel1, items1, b.option1);
        if (wheel2 != null) {
            fill(wheel2, level2(wheel1.getValue()), 0);
            wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fill(wheel2, level2(newVal), 0));
        }
        dialog = new AlertDialog.Builder(b.context)
                .setTitle(b.titleText)
                .setView(row)
                .setNegativeButton(b.cancelText, null)
                .setPositiveButton(b.submitText, (d, which) -> {
                    if (b.listener != null) {
                        // The third index is always 0 because no third wheel exists. PickerView's
                        // three-level setPicker has no overload here.
                        b.listener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0, 0,
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .create();
        dialog.show();
    }

    private List<?> level2(int index) {
        return index < items2.size() ? items2.get(index) : null;
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker p = new NumberPicker(b.context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (b.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                    b.context.getResources().getDisplayMetrics()));
        }
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private static void fill(NumberPicker p, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }
}
