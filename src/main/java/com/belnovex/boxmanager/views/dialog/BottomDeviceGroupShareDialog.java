/*
 * Offers a bottom sheet where the user picks an expiry and a share method. The layout is inflated
 * and bound by ButterKnife once in the constructor. Each showBottomDialog call creates a new
 * dialog that hosts that same view and resets the expiry to one week. onViewClicked keeps one
 * expiry row selected, recording it in curSelTime, and each share row passes its type plus
 * curSelTime to the listener. The dialog field is set only in showBottomDialog, and the share and
 * cancel branches dismiss it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;

/**
 * 分享bottomdialog
 */
public class BottomDeviceGroupShareDialog {

    /**
     * shareType codes passed to ShareListener.share, one per share row.
     */
    public static final int type_share_wechat = 1;
    public static final int type_share_link = 2;
    public static final int type_share_qrcode = 3;
    /**
     * Expiry codes kept in curSelTime and passed as the second share argument. They are private,
     * so a listener receives them as plain 1, 2 or 3.
     */
    private static final int time_overdue_oneDay =1;
    private static final int time_overdue_oneWeek =2;
    private static final int time_overdue_never =3;
    @BindView(R.id.ivPicOneDay)
    ImageView ivPicOneDay;
    @BindView(R.id.ivPicOneWeek)
    ImageView ivPicOneWeek;
    @BindView(R.id.ivPicNeverOverdue)
    ImageView ivPicNeverOverdue;
    private Context mContext;
    private AlertDialog dialog;
    private View dialogView;
    private int curSelTime;//选中的有效时间
    @BindView(R.id.layOneDayOverdue)
    LinearLayout layOneDayOverdue;
    @BindView(R.id.layOneWeekOverdue)
    LinearLayout layOneWeekOverdue;
    @BindView(R.id.layNeverOverdue)
    LinearLayout layNeverOverdue;
    @BindView(R.id.layWechatShare)
    LinearLayout layWechatShare;
    @BindView(R.id.layLinkShare)
    LinearLayout layLinkShare;
    @BindView(R.id.layLinkQrcode)
    LinearLayout layLinkQrcode;
    /**
     * May be null. Every share branch checks it before calling and dismisses the dialog either
     * way.
     */
    private ShareListener mListener;

    /**
     * Inflates and binds once, so the same views and their selection state serve every later show.
     * The new LinearLayout only supplies layout params, since attachToRoot is false.
     */
    public BottomDeviceGroupShareDialog(Activity context, ShareListener listener) {
        this.mContext = context;
        this.mListener = listener;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_device_share
                , new LinearLayout(context), false);
        ButterKnife.bind(this, dialogView);
    }

    public void showBottomDialog() {
        // A fresh dialog is built on each call. The field then points at the newest one, which the
        // click branches dismiss.
        dialog = new AlertDialog.Builder(mContext, R.style.BottomDialogTheme).create();
        Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width make the sheet span the screen
        // edge to edge at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.bottom_dialog_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view is set after show so that it replaces the layout AlertDialog installs
        // when it first shows.
        dialog.show();
        if (dialogView != null) {
            // A view shown by an earlier dialog leaves that dialog's window first.
            if (dialogView.getParent() != null) {
                ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            dialog.getWindow().setContentView(dialogView);
        }

        // Every show resets the expiry to one week and drops whatever was picked before.
        layOneDayOverdue.setSelected(false);
        layNeverOverdue.setSelected(false);
        layOneWeekOverdue.setSelected(true);
        curSelTime = time_overdue_oneWeek;//默认为一周
    }

    @OnClick({R.id.btnCancel, R.id.layOneDayOverdue, R.id.layOneWeekOverdue
            , R.id.layNeverOverdue, R.id.layWechatShare,R.id.layLinkShare,R.id.layLinkQrcode})
    public void onViewClicked(View view) {
        // The three expiry rows act as a radio group. A click on an unselected row selects it,
        // clears the other two and updates curSelTime. A click on the row already selected changes
        // nothing. Share rows report the current expiry and then dismiss.
        switch (view.getId()) {
            case R.id.layOneDayOverdue:
                if (!layOneDayOverdue.isSelected()) {
                    layOneDayOverdue.setSelected(true);
                    layOneWeekOverdue.setSelected(false);
                    layNeverOverdue.setSelected(false);
                    curSelTime = time_overdue_oneDay;
                }
                break;
            case R.id.layOneWeekOverdue:
                if (!layOneWeekOverdue.isSelected()) {
                    layOneDayOverdue.setSelected(false);
                    layOneWeekOverdue.setSelected(true);
                    layNeverOverdue.setSelected(false);
                    curSelTime = time_overdue_oneWeek;
                }
                break;

            case R.id.layNeverOverdue:
                if (!layNeverOverdue.isSelected()) {
                    layOneDayOverdue.setSelected(false);
                    layOneWeekOverdue.setSelected(false);
                    layNeverOverdue.setSelected(true);
                    curSelTime = time_overdue_never;
                }
                break;

            case R.id.layWechatShare:
                if (mListener != null) {
                    mListener.share(type_share_wechat, curSelTime);
                }
                dialog.dismiss();
                break;
            case R.id.layLinkShare:
                if (mListener != null) {
                    mListener.share(type_share_link, curSelTime);
                }
                dialog.dismiss();
                break;

            case R.id.layLinkQrcode:
                if (mListener != null) {
                    mListener.share(type_share_qrcode, curSelTime);
                }
                dialog.dismiss();
                break;

            case R.id.btnCancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Called on a share row click with one type_share_* code and the expiry chosen at that moment.
     * For example, layWechatShare with the default choice gives 1 and 2.
     */
    public interface ShareListener {
        /**
         * 分享方式
         *
         * @param shareType 分享类型 1，微信分享；2，链接分享；3，二维码分享
         */
        void share(int shareType, int TimeOverdue);
    }
}
