/*
 * Shows an about screen with a QR code image fetched from the server and the installed app
 * version, and lets the user share that QR code to WeChat. initView loads the QR image URL through
 * requestUser into the ImageView and creates the WeChat API handle. The title-bar share button
 * opens an action sheet, and the user's choice comes back to onClick(int). onClick picks the chat
 * or timeline scene, snapshots the ImageView as it is currently drawn, and sends it with a
 * 150-pixel thumbnail, so the shared image is whatever the view shows at that moment.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.guoqi.actionsheet.ActionSheet;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.QrcodeBean;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.AppUtil;
import com.belnovex.boxmanager.util.ShareActionSheetUtil;
import com.belnovex.boxmanager.util.WechatUtil;

public class AboutActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {

    @BindView(R.id.uiiv_qrcode)
    ImageView uiivQrcode;
    @BindView(R.id.uitvVersion)
    TextView uitvVersion;
    /**
     * Edge length in pixels of the square thumbnail attached to each share; a non-square snapshot
     * is stretched to 150 by 150.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;
    /**
     * Scene for the next share; it keeps its previous value when the sheet returns a choice other
     * than the two WeChat options.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        initTitle("关于");

        setRightButton("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActionSheetUtil.showSheet(AboutActivity.this, AboutActivity.this, null);
            }
        });

        requestUser.appQrCode(new MySubscriber<QrcodeBean>() {
            @Override
            protected void onResp(QrcodeBean data) {
                super.onResp(data);
                // The image loads asynchronously, so a share made before it arrives captures
                // whatever the view shows at that time.
                Glide.with(mContextAc).load(data.getUrl()).into(uiivQrcode);
            }
        });

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);


        uitvVersion.setText("v" + AppUtil.getAppVersionName(this,getPackageName()));
    }

    @Override
    public void onClick(int which) {

        if (which == ShareActionSheetUtil.WECHAT) {
            mTargetScene = SendMessageToWX.Req.WXSceneSession;
        }
        if (which == ShareActionSheetUtil.TIMELINES) {
            mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        }

        uiivQrcode.setDrawingCacheEnabled(true);
        // Copies the cache so the bitmap stays usable after the cache is turned off on the next
        // line.
        Bitmap bmp = Bitmap.createBitmap(uiivQrcode.getDrawingCache());
        uiivQrcode.setDrawingCacheEnabled(false);

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled from the full snapshot before that snapshot is recycled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = WechatUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void entrance(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        ActivityCompat.startActivity((Activity) context, intent, null);
    }


    /**
     * The id is the type followed by the current milliseconds, for example "img" plus the
     * timestamp; a null type gives the bare millisecond string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
