// Stand-in for Android-PickerView 4.x (not served by the registry): the column indexes chosen with 确定
// (0 for a column that is not shown).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
