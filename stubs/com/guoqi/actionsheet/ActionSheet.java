// Stand-in for the ActionSheet library (com.guoqi.actionsheet, not served by the registry): a bottom
// sheet with 相册 (code 100), 拍照 (code 200) and 取消, in the app's own view_action_sheet layout and
// ActionSheet style. A choice calls onClick with its code and closes the sheet; 取消, back or a tap
// outside cancel it (the cancel listener, if given, hears that).
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnovex.boxmanager.R;

public class ActionSheet {

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheet);
        View sheet = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        sheet.setMinimumWidth(10000);
        TextView first = sheet.findViewById(R.id.picTextView);
        TextView second = sheet.findViewById(R.id.camTextView);
        TextView cancel = sheet.findViewById(R.id.cancelTextView);
        first.setText("相册");
        second.setText("拍照");
        cancel.setText("取消");
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(100);
                dialog.dismiss();
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(200);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setContentView(sheet);
        dialog.show();
        return dialog;
    }
}
