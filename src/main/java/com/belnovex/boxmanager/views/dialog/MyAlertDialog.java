/*
 * Builds a reusable confirmation dialog around one inflated layout. The constructor inflates and
 * binds the views, and the optional setters (setButton, showEditText, setDialogContentView,
 * setListener, setEditListener) record texts and callbacks that showDialog applies when it creates
 * the window. The title, the content and each button are hidden when their text is empty. A click
 * on either button goes to onViewClicked, which checks the input row when it is visible, notifies
 * whichever callbacks are set and dismisses the dialog. setoutsideCancel and getDialog act on the
 * dialog that showDialog makes, so showDialog must run first.
 */
package com.belnovex.boxmanager.views.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.MInput;

public class MyAlertDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.layContentParent)
    FrameLayout layContentParent;
    @BindView(R.id.btnCancle)
    TextView btnCancle;
    @BindView(R.id.vDivider)
    View vDivider;
    @BindView(R.id.btnOk)
    TextView btnOk;
    @BindView(R.id.mInput)
    MInput mInput;
    @BindView(R.id.layMInput)
    RelativeLayout layMInput;
    private BaseActivity context;
    private String mTitle;
    private String mContent;
    private View dialogView;
    /**
     * Null until showDialog runs. Each showDialog call replaces it with a new AlertDialog, while
     * dialogView and its bound views stay the same.
     */
    private AlertDialog dialog;
    private DialogCallBack mListener;
    private DialogEditCallBack dialogEditCallBack;
    /**
     * Set only by showEditText; it makes showDialog open the keyboard and move focus to the input.
     */
    private boolean bShowEdit;
    private String sOkText;
    private String sCancelText;
    /**
     * Upper bound on input length, checked when OK is pressed; it stays 9999 until showEditText
     * replaces it.
     */
    private int sizeLimit=9999;

    public MyAlertDialog(BaseActivity context, String mTitle, String mContent) {
        this.context = context;
        this.mTitle = mTitle;
        this.mContent = mContent;
        // The throwaway LinearLayout lets the root's layout params be resolved without attaching
        // the view, since attachToRoot is false; showDialog attaches the view later.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_my, new LinearLayout(context), false);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick method, so the views
        // are usable right after construction.
        ButterKnife.bind(this, dialogView);
    }

    /**
     * Hides the cancel button at once when its text is null or empty. Both texts are applied in
     * showDialog, which also hides each button whose text is empty.
     */
    public void setButton(String ok, String cancel){
        sOkText = ok;
        sCancelText = cancel;
        if (TextUtils.isEmpty(sCancelText)){
            btnCancle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the input row and pre-fills it only when content is non-empty. The limit is passed to
     * the input and also stored in sizeLimit, which onViewClicked compares against the text
     * length.
     */
    public void showEditText(String hintText, int sizelimit, String content){
        bShowEdit = true;
        layMInput.setVisibility(View.VISIBLE);

        mInput.setHintText(hintText);
        mInput.setEditTextMaxlength(sizelimit);
        if (!TextUtils.isEmpty(content)){
            mInput.setText(content);
        }
        sizeLimit = sizelimit;
    }

    public void setDialogContentView(View contentView){
        if (layContentParent != null) {
            layContentParent.addView(contentView);
        }
    }

    /**
     * Works only after showDialog, since dialog is created there. It controls cancelling by both
     * an outside touch and the back key.
     */
    public void setoutsideCancel(boolean cancelAble){
        dialog.setCanceledOnTouchOutside(cancelAble);
        dialog.setCancelable(cancelAble);
    }

    public void showDialog(){
        dialog = new AlertDialog.Builder(context, R.style.transitDialog).create();
        dialog.show();

        if (bShowEdit) {
            // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when its content has no text editor;
            // clearing that flag and FLAG_NOT_FOCUSABLE lets the soft keyboard appear for the
            // input.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Focus is requested 500 ms later, once the window and its content view are in place,
            // so the keyboard forced by SOFT_INPUT_STATE_ALWAYS_VISIBLE targets the input.
            mInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInput.getEditText().setFocusable(true);
                    mInput.getEditText().setFocusableInTouchMode(true);
                    mInput.getEditText().requestFocus();
                }
            }, 500);
            // Puts the cursor after any pre-filled text.
            mInput.getEditText().setSelection(mInput.getText().length());
        }
        // The content view is set after show(), which replaces the window's default content with
        // dialogView.
        // A view shown by an earlier dialog leaves that dialog's window first.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        dialog.getWindow().setContentView(dialogView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        double factor = 0.9;
        // For example, a dialog width of 1000 px gives 900 px; the cast drops any fraction.
        params.width = (int) (ScreenUtil.getDialogWidth()*factor);
        dialog.getWindow().setAttributes(params);
        if (TextUtils.isEmpty(mTitle)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(mTitle);
        }
        if (TextUtils.isEmpty(mContent)){
            tvContent.setVisibility(View.GONE);
        }else{
            tvContent.setText(mContent);
        }
        // vDivider sits between the two buttons, so it is hidden when either button is hidden; no
        // branch here makes it visible again.
        if (TextUtils.isEmpty(sOkText)){
            btnOk.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }else{
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText(sOkText);
        }
        if (TextUtils.isEmpty(sCancelText)){
            btnCancle.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }else{
            btnCancle.setVisibility(View.VISIBLE);
            btnCancle.setText(sCancelText);
        }
    }

    @OnClick({R.id.btnOk, R.id.btnCancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // isShown is true only when the input row and all its ancestors are visible, so
                // these checks run only after showEditText. An empty input returns without a
                // message and keeps the dialog open, while text longer than sizeLimit shows a
                // toast instead.
                if (layMInput.isShown()){
                    if (TextUtils.isEmpty(mInput.getText())){
                        return;
                    }else if (mInput.getText().length()>sizeLimit){
                        context.showToast("请检查输入长度");
                        return;
                    }
                }
                // Both callbacks fire if both are set, and the edit callback receives the input
                // text even when the input row is hidden.
                if (mListener!= null) mListener.clickOk();
                if (dialogEditCallBack!= null) dialogEditCallBack.clickOk(mInput.getText());
                dialog.dismiss();
                break;
            case R.id.btnCancle:
                if (mListener!= null) mListener.clickCancel();
                if (dialogEditCallBack!= null) dialogEditCallBack.clickCancel();
                dialog.dismiss();
                break;
        }
    }

    public AlertDialog getDialog(){
        return dialog;
    }

    public void setListener(DialogCallBack callBack){
        this.mListener = callBack;
    }

    public void setEditListener(DialogEditCallBack  callBack){
        this.dialogEditCallBack = callBack;
    }

    public interface DialogCallBack{
        void clickOk();
        void clickCancel();
    }

    public interface DialogEditCallBack{
        void clickOk(String sInput);
        void clickCancel();
    }
}
