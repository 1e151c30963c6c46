/*
 * Builds and shows a bottom action sheet with two share targets and a cancel row, and returns the
 * dialog while it is showing. Choosing a target passes WECHAT or TIMELINES to the caller's
 * listener and then dismisses the sheet. The cancel row only dismisses, so it never reports
 * CANCEL, and because it is a dismiss rather than a cancel it does not run the cancel listener.
 * That listener runs when the user taps outside the sheet or presses back.
 */
package com.belnovex.boxmanager.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.guoqi.actionsheet.ActionSheet;
import com.belnovex.boxmanager.R;

public class ShareActionSheetUtil {

    public static final int WECHAT = 100;
    public static final int TIMELINES = 200;
    public static final int CANCEL = 300;
    public static Dialog showSheet(Context context, final ActionSheet.OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheet);
        View actionSheet = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_action_sheet, null);
        // A minimum width far larger than any screen makes the sheet stretch across the full
        // window width.
        actionSheet.setMinimumWidth(10000);

        // The layout's picture and camera rows are reused and relabelled as the two share options.
        TextView wechatTextView = (TextView) actionSheet.findViewById(R.id.picTextView);
        wechatTextView.setText("微信");

        TextView timelineTextView = (TextView) actionSheet.findViewById(R.id.camTextView);
        timelineTextView.setText("朋友圈");

        TextView cancelTextView = (TextView) actionSheet.findViewById(R.id.cancelTextView);

        wechatTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                actionSheetSelected.onClick(WECHAT);
                dialog.dismiss();
            }
        });
        timelineTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                actionSheetSelected.onClick(TIMELINES);
                dialog.dismiss();
            }
        });


        cancelTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // With Gravity.BOTTOM, the large negative y keeps the sheet pinned to
        // the bottom edge.
        layoutParams.y = -1000;
        layoutParams.gravity = Gravity.BOTTOM;
        // Applies the edited position and gravity to the dialog window before the content is set
        // and the dialog is shown.
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null)
            dialog.setOnCancelListener(cancelListener);
        dialog.setContentView(actionSheet);
        dialog.show();
        return dialog;
    }

    public static abstract interface OnActionSheetSelected {
        public abstract void onClick(int whichButton);
    }
}
