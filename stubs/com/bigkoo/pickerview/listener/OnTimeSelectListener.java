// Stand-in for Android-PickerView 4.x as modified by the app (not served by the registry): the date
// chosen with 确定; returning true closes the picker, false keeps it open for another choice.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    boolean onTimeSelect(Date date, View v);
}
