/*
 * Wraps a TextWatcher so callers get one callback with the full text after each edit, ignoring the
 * before and during events.
 */
package com.belnovex.boxmanager.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EdittextUtil {

    /**
     * Calls the listener with the whole text after every change.
     */
    public static void setEditChangeListener(EditText editText, final ChangedLisenter lisenter) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for setText calls made by code, so a listener that edits the same
                // field triggers itself again.
                lisenter.changed(s.toString());
            }
        });
    }

    public interface ChangedLisenter {
        void changed(String text);
    }
}
