package com.belnovex.boxmanager.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class TranslationAnimatiorUtil {

    /**
     * Slides the view's x position from one value to the other.
     */
    public static void moveX(View view, float fromX, float toX) {
        ObjectAnimator.ofFloat(view, "x", fromX, toX).setDuration(200).start();
    }
}
