/*
 * Shows an error message in a dialog. The constructor inflates and binds the layout and keeps the
 * text. Each showDialog call creates a new dialog, hosts the same view in it and writes the text
 * into tvError.
 */
package com.belnovex.boxmanager.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnovex.boxmanager.R;

/**
 * 出错提示弹框
 */
public class ErrorTipDialog {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvError)
    TextView tvError;
    private Context context;
    private String mContent;
    private View dialogView;
    private AlertDialog dialog;

    public ErrorTipDialog(Context context,String content) {
        this.context = context;
        this.mContent = content;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_error_tip
                , new LinearLayout(context), false);
        ButterKnife.bind(this, dialogView);
    }

    public void showDialog(){
        dialog = new AlertDialog.Builder(context,R.style.transitDialog).create();
        // Shown before setContentView so the custom view replaces AlertDialog's own layout. The
        // text is written again on every show.
        dialog.show();
        // A view shown by an earlier dialog leaves that dialog's window first.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        dialog.getWindow().setContentView(dialogView);
        tvError.setText(mContent);
    }
}
