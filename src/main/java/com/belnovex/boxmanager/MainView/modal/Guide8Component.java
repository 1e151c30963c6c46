/*
 * Supplies one step of the guide overlay by inflating layout_guide_8 with no parent, so its root
 * layout params are not applied, and reporting a bottom anchor, end fit, no horizontal shift and a
 * vertical shift of 10.
 */
package com.belnovex.boxmanager.MainView.modal;

import android.view.LayoutInflater;
import android.view.View;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.util.guideview.Component;

public class Guide8Component implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_guide_8, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
