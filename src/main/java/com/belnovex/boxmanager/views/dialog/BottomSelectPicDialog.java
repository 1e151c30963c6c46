/*
 * Shows a bottom sheet with take-photo, album, restore and cancel choices, built from a layout
 * inflated and bound once in the constructor. Each showBottomDialog call creates a new dialog that
 * hosts that same view and sets whether the restore row is visible. onViewClicked dismisses the
 * current dialog and then reports the choice to the listener, if one was given.
 */
package com.belnovex.boxmanager.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;

/**
 * 选择头像或图片bottomdialog
 */
public class BottomSelectPicDialog {
    private Context mContext;
    private AlertDialog dialog;
    private View dialogView;
    private SelectPicListener mListener;

    public BottomSelectPicDialog(Activity context, SelectPicListener listener) {
        this.mContext = context;
        this.mListener = listener;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_select_avatar
                , new LinearLayout(context), false);
        ButterKnife.bind(this, dialogView);
    }

    /**
     * showRestore is applied on every call. A sheet shown once with restore and then without it
     * hides the row again.
     */
    public void showBottomDialog(boolean showRestore){
        dialog = new AlertDialog.Builder(mContext,R.style.BottomDialogTheme).create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.bottom_dialog_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown before the content is set so the custom view replaces AlertDialog's own layout.
        dialog.show();
        if (dialogView!=null){
            // A view shown by an earlier dialog leaves that dialog's window first.
            if (dialogView.getParent() != null) {
                ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            dialog.getWindow().setContentView(dialogView);
        }

        dialogView.findViewById(R.id.tvRestore).setVisibility(showRestore?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.tvTakePhoto, R.id.tvAlbum, R.id.tv_cancel,R.id.tvRestore})
    public void onViewClicked(View view) {
        // The dialog is dismissed before each callback, so a listener that opens the camera or
        // gallery does so with the sheet already closing. Cancel only dismisses.
        switch (view.getId()) {
            case R.id.tvRestore:
                dialog.dismiss();
                if (mListener!=null){
                    mListener.restore();
                }
                break;
            case R.id.tvTakePhoto:
                dialog.dismiss();
                if (mListener!=null){
                    mListener.takePhoto();
                }
                break;
            case R.id.tvAlbum:
                dialog.dismiss();
                if (mListener!=null){
                    mListener.takePicfromAblum();
                }
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Exactly one of these methods is called per choice, and cancel calls none.
     */
    public interface SelectPicListener {
        void restore();
        /**
         * 拍照
         */
        void takePhoto();

        /**
         * 从相册中选择图片
         */
        void takePicfromAblum();
    }
}
