/*
 * Message centre screen with four tabs, each built from MessageListFragment. initView() fills the
 * tab titles and fragment classes before calling the base initView(), and adds a read-all button
 * whose category comes from getCategory() and the current tab index. setPositionExtra() puts type
 * NOTICE into the bundle for every tab position, and tapping the search box opens SearchActivity
 * in message-list mode.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.RxBus.ReadDeviceAbnormalInfo;
import com.belnovex.boxmanager.fragment.MessageListFragment;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.RxBus;

public class MessageListActivity extends BaseTabActivity {


    public static void entrance(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        ActivityCompat.startActivity((Activity) context, intent, null);
    }


    /**
     * @param isExceptionAlarm 是否为异常报警
     */
    public static void entrance(Context context, boolean isExceptionAlarm, String deviceId) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("isExceptionAlarm",isExceptionAlarm);
        intent.putExtra("DeviceID",deviceId);
        ActivityCompat.startActivity((Activity) context, intent, null);
    }


    @Override
    public void initView() {
        initTitle("消息中心");
        tags = new String[]{"全部", "场景设置", "数据记录", "修正值"};
        // Every tab uses the same fragment class, with one entry for each tag.
        clazz = new Class[tags.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = MessageListFragment.class;
        }
        setRightButton("全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageIndex == 1 || mPageIndex == 2 || mPageIndex == 3) {
                }
                // Marks the current tab's NOTICE messages read, then posts ReadDeviceAbnormalInfo
                // with that tab's category, whichever tab shows when the reply arrives.
                final String category = getCategory();
                requestBase.setAllMessageToRead(-1, "NOTICE", category, new SilentSubscriber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        RxBus.get().post(new ReadDeviceAbnormalInfo(category));
                    }
                });
            }
        });

        // tags, clazz and the right button are all set before this call, so they are in place when
        // the base initView() runs.
        super.initView();
    }


    private String getCategory(){
        // Index 0, the all tab, and any index outside 1 to 3 give an empty category; 1, 2 and 3
        // give scene, frequency and offset, matching the tag order.
        String category = "";
        if(mPageIndex==1){
            category=  "scene";
        }else if(mPageIndex==2){
            category=  "frequency";
        }else if(mPageIndex==3){
            category=   "offset";
        }
        return category;
    }

    @Override
    protected void setPositionExtra(int position, Bundle bundle) {
        // The position is ignored; the bundle for every tab gets type NOTICE.
        bundle.putString("type", "NOTICE");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_list;
    }

    @BindView(R.id.tvSearchContent)
    TextView tvSearchContent;

    @OnClick(R.id.tvSearchContent)
    public void onViewClicked() {
        SearchActivity.start(this,SearchActivity.Extrance_MESSAGE_LIST,"test");
    }
}
