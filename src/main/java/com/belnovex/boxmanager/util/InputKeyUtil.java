/*
 * Hides the soft keyboard for an activity by asking the input method service, when it is
 * available, to close input for the window token of the activity's decor view.
 */
package com.belnovex.boxmanager.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputKeyUtil {

    /**
     * hide your keyboard
     */
    public static void hideKey(Activity activity) {
        InputMethodManager manager = ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if(manager != null){
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
        }
    }
}
