// Stand-in for Android-PickerView 4.x as modified by the app (not served by the registry): one
// NumberPicker per list (setPicker: one column; setNPicker: three independent columns), each item
// shown by its text. 确定 hands the chosen indexes to the listener and closes the picker.
// setCloseLoop(true) stops the wheels from wrapping round.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Items show as their String.valueOf text on NumberPicker wheels, where the library draws
 * WheelViews and uses getPickerViewText() for IPickerViewData items. This picker is always laid
 * over the activity, never built as a dialog.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private boolean closeLoop;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context, false);
        this.listener = listener;
    }

    public void setCloseLoop(boolean closeLoop) {
        this.closeLoop = closeLoop;
        for (NumberPicker picker : pickers) {
            if (picker != null) {
                picker.setWrapSelectorWheel(!closeLoop);
            }
        }
    }

    public void setPicker(List<T> options1) {
        setColumns(options1, null, null);
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        setColumns(options1, options2, options3);
    }

    private void setColumns(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] columns = {options1, options2, options3};
        wheels.removeAllViews();
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            if (columns[i] == null || columns[i].isEmpty()) {
                continue;
            }
            String[] texts = new String[columns[i].size()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = String.valueOf(columns[i].get(j));
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setWrapSelectorWheel(!closeLoop);
            wheels.addView(picker);
            pickers[i] = picker;
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (pickers[i] != null) {
                pickers[i].setValue(options[i]);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(value(0), value(1), value(2), v);
        dismiss();
    }

    private int value(int column) {
        return pickers[column] != null ? pickers[column].getValue() : 0;
    }
}
