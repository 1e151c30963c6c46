package com.belnovex.boxmanager.util.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One piece of a guide overlay: its view and where it sits against the highlighted target.
 */
public interface Component {

    /**
     * getAnchor: the view goes below the target (Guide8Component and Guide9Component return 4).
     */
    int ANCHOR_BOTTOM = 4;

    /**
     * getFitPosition: the view's end lines up with the target's end (48).
     */
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
