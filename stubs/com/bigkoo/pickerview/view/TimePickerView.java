// Stand-in for Android-PickerView 4.x as modified by the app (not served by the registry): one
// NumberPicker per field that setType turns on (year, month, day, hour, minute, second), starting
// at the given date. 确定 hands the chosen date to the listener and closes the picker when the
// listener returns true; fields without a wheel keep the given date's value.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog,
                          Calendar date) {
        super(context, isDialog);
        this.listener = listener;
        this.date = (Calendar) date.clone();
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (i < type.length && type[i]) {
                final String label = LABELS[i];
                NumberPicker picker = new NumberPicker(context);
                picker.setMinValue(MIN[i]);
                picker.setMaxValue(MAX[i]);
                picker.setValue(values[i]);
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
                wheels.addView(picker);
                pickers[i] = picker;
            }
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(monthChange);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(monthChange);
        }
        updateDays();
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void updateDays() {
        if (pickers[2] != null) {
            pickers[2].setMaxValue(monthStart().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private int value(int field, int fallback) {
        return pickers[field] != null ? pickers[field].getValue() : fallback;
    }

    private Calendar monthStart() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, value(0, date.get(Calendar.YEAR)));
        c.set(Calendar.MONTH, value(1, date.get(Calendar.MONTH) + 1) - 1);
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = monthStart();
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2, date.get(Calendar.DAY_OF_MONTH)),
                c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, value(3, date.get(Calendar.HOUR_OF_DAY)));
        c.set(Calendar.MINUTE, value(4, date.get(Calendar.MINUTE)));
        c.set(Calendar.SECOND, value(5, date.get(Calendar.SECOND)));
        if (listener.onTimeSelect(c.getTime(), v)) {
            dismiss();
        }
    }
}
