/*
 * Lets the user view and change a device's temperature and humidity offsets. The device arrives as
 * JSON in the intent and is kept in mDeviceInfo. Tapping a row opens a single-column picker whose
 * choice updates both the row text and the matching offset field. Leaving sends both offsets to
 * the server, and the screen closes only when the save reaches onNext: the title bar's back button
 * always saves, while the system back key saves only if a pick changed a shown value.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceOffsetActivity extends BaseActivity {

    /**
     * Row whose picker is open; the picker callback compares against it to know which offset to
     * set.
     */
    private TextView curTextView;
    private DeviceInfo mDeviceInfo;
    @BindView(R.id.ivArrow1)
    ImageView ivArrow1;
    @BindView(R.id.ivArrow2)
    ImageView ivArrow2;
    @BindView(R.id.tvHum)
    TextView tvHum;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    private List<String> listDictTemp;
    private List<String> listDictHum;
    /**
     * Set when a pick changes a shown value; decides whether the system back key saves first.
     */
    private boolean bChangeRecord;

    /**
     * The new-task flag lets a context that is not an activity start this screen. data must be
     * DeviceInfo JSON, because initView parses it straight into mDeviceInfo.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, DeviceOffsetActivity.class);
        intent.putExtra("data", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_data_offset;
    }

    @Override
    public void onBackPressed() {
        //如果数据有变化，先保存提交一次服务器
        if (bChangeRecord) {
            saveDeviceOffset();
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        initTitle("修正值");
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDeviceOffset();
            }
        });
        String data = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        mDeviceInfo = gson.fromJson(data, DeviceInfo.class);
        tvTemp.setText("± " + mDeviceInfo.getTempOffset() + "℃");
        tvHum.setText("± " + mDeviceInfo.getHumOffset() + "%");
        // Without control rights the arrows are hidden, the values are greyed, and the picker
        // lists stay null.
        if (mDeviceInfo.getControl() == 0) {
            ivArrow1.setVisibility(View.INVISIBLE);
            ivArrow2.setVisibility(View.INVISIBLE);
            tvHum.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
            tvTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
        } else {
            // 101 entries from 0.0℃ to 10.0℃ in steps of 0.1; for example i = 5 gives 5.0 / 10 =
            // 0.5, shown as "0.5℃".
            listDictTemp = new ArrayList<>();
            for (int i = 0; i <= 100; i++) {
                listDictTemp.add(StringUtil.StringToDouble(i + ".0") / 10 + "℃");
            }
            listDictHum = new ArrayList<>();
            // 11 entries from 0.0% to 10.0% in whole steps.
            for (int i = 0; i <= 10; i++) {
                listDictHum.add(StringUtil.StringToDouble(i + ".0") + "%");
            }
        }
    }


    @OnClick({R.id.layHum, R.id.layTemp})
    public void onViewClicked(View view) {
        if (!hasDeviceControllerPermission()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layHum:
                curTextView = tvHum;
                showPickView(listDictHum, "湿度修正值", mDeviceInfo.getHumOffset() + "%");
                break;
            case R.id.layTemp:
                curTextView = tvTemp;
                showPickView(listDictTemp, "温度修正值", mDeviceInfo.getTempOffset() + "℃");
                break;
        }
    }

    //设备是否有使用权限
    private boolean hasDeviceControllerPermission() {
        // Either right passes; a device with manage but no control still opens no picker, because
        // its lists were never built.
        return mDeviceInfo.getManage() != 0 || mDeviceInfo.getControl() != 0;
    }

    private void showPickView(final List<String> data, String title, String curdata) {
        // 无控制权限时选项列表未初始化
        if (data == null) {
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The old text is kept so that only a real change marks the record as changed.
                String str = curTextView.getText().toString();
                curTextView.setText("± " + data.get(options1));
                if (curTextView == tvTemp) {
                    // The unit is stripped before parsing, so the stored offset is the bare
                    // number, e.g. "0.5℃" becomes 0.5.
                    mDeviceInfo.setTempOffset(StringUtil.StringToDouble(data.get(options1).replace("℃", "")));
                } else if (curTextView == tvHum) {
                    mDeviceInfo.setHumOffset(StringUtil.StringToDouble(data.get(options1).replace("%", "")));
                }
                if (!TextUtils.equals(str, curTextView.getText().toString())) {
                    bChangeRecord = true;
                }
            }
        }).build();
        // curdata is the stored offset plus its unit, e.g. 0.5 gives "0.5℃", which matches entry
        // 5. With no match the picker opens on entry 0.
        List<String> list = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i));
            if (TextUtils.equals(curdata, data.get(i))) {
                index = i;
            }
        }
        pickerView.setCloseLoop(true);
        pickerView.setPicker(list);//一级选择器
        pickerView.setTitleText(title);
        pickerView.show();
        // The preselected entry is set after show.
        pickerView.setSelectOptions(index);
    }


    /**
     * Sends the device id with both offsets; finish runs only in onNext, so the screen stays open
     * unless a response arrives there.
     */
    private void saveDeviceOffset() {
        requestDevice.saveDeviceOffset(mDeviceInfo.getId(), mDeviceInfo.getTempOffset(), mDeviceInfo.getHumOffset(), new SilentSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                finish();
            }
        });
    }
}
