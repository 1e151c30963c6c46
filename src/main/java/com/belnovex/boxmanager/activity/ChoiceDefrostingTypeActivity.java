/*
 * Shows the screen titled 化霜设置, reading a device id and a defrosting id from its intent with each
 * defaulting to 0, over a layout that holds a list view. entrance starts it without expecting a
 * result. The keys entrance writes, DEVICE_ID and DEFROSTING_ID, are the ones initView reads.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.widget.ListView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;

/**
 * 选择化霜类型
 */
public class ChoiceDefrostingTypeActivity extends BaseActivity {
    int deviceId = 0;
    int defrostingId = 0;
    @BindView(R.id.uilv_listview)
    ListView uilvListview;

    @Override
    public void initView() {
        initTitle("化霜设置");
        deviceId = getIntent().getIntExtra("DEVICE_ID", 0);
        defrostingId = getIntent().getIntExtra("DEFROSTING_ID",0);

    }

    /**
     * Any Context is accepted. ActivityCompat.startActivity with null options starts the screen
     * like a plain startActivity.
     */
    public static void entrance(Context ct, int deviceId ,int defrostingId){
        Intent intent = new Intent(ct, ChoiceDefrostingTypeActivity.class);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("DEFROSTING_ID",defrostingId);
        ActivityCompat.startActivity(ct, intent, null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choice_scene_whenadd;
    }

}
