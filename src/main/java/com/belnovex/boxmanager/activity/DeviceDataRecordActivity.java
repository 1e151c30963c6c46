/*
 * Shows and edits three settings of one device: upload frequency in hours, record interval in
 * minutes (0 is shown as "不记录"), and alarm delay in minutes. The starting values come from a
 * DeviceInfo JSON string passed in the intent. When the user has manage or control rights, tapping
 * a row opens a wheel picker. The picker's options are a dictionary list fetched the first time
 * that row is tapped and then cached. A chosen value is written straight into the row's TextView,
 * which is the only place the edited value is held. On leaving, those labels are parsed back to
 * integers and saved before the screen closes.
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
import com.belnovex.boxmanager.bean.getDictBean;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataRecordActivity extends BaseActivity {
    @BindView(R.id.tvUpLoad)
    TextView tvUpLoad;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tvDelay)
    TextView tvDelay;
    @BindView(R.id.ivArrow1)
    ImageView ivArrow1;
    @BindView(R.id.ivArrow2)
    ImageView ivArrow2;
    @BindView(R.id.ivArrow3)
    ImageView ivArrow3;

    private DeviceInfo mDeviceInfo;
    /**
     * The row that the next picker choice writes into. It is set before each picker opens, and the
     * picker listener reads this field rather than a captured view, so the choice lands in
     * whichever row was picked last.
     */
    private TextView curTextView;
    /**
     * Per-row caches of dictionary options. Each stays null until the first fetch for its row
     * succeeds, and that null check decides between opening the picker directly and fetching
     * first.
     */
    private List<getDictBean> listDictUpLoad, listDictRecord, listDictDelay;
    /**
     * Set when a picker choice differs from the row's label text and never cleared, so changing a
     * value and then changing it back still triggers a save on exit.
     */
    private boolean bChangeRecord;

    /**
     * Expects the device as DeviceInfo JSON under "data". FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start this screen.
     */
    public static void start(Context context, String data) {
        Intent starter = new Intent(context, DeviceDataRecordActivity.class);
        starter.putExtra("data", data);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // With a pending change, finish() is called only from the save request's onResp, so the
        // screen closes only after a successful save; a failure is shown.
        if (bChangeRecord) {
            saveDeviceFrequency();
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        initTitle("数据记录");
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String data = getIntent().getStringExtra("data");
        // Every later method reads mDeviceInfo without a null check, so the "data" extra must hold
        // a DeviceInfo JSON object.
        mDeviceInfo = new Gson().fromJson(data, DeviceInfo.class);
        tvUpLoad.setText(mDeviceInfo.getDataFrequency() + "小时");
        // An interval of 0 means no recording and gets its own label; saveDeviceFrequency maps
        // that label back to 0.
        if (mDeviceInfo.getIntervalTime() == 0) {
            tvRecord.setText("不记录");
        } else {
            tvRecord.setText(mDeviceInfo.getIntervalTime() + "分钟");
        }
        tvDelay.setText(mDeviceInfo.getAlarmDelay() + "分钟");
        //没有权限不让修改
        if (mDeviceInfo.getControl() == 0) {
            ivArrow1.setVisibility(View.INVISIBLE);
            ivArrow2.setVisibility(View.INVISIBLE);
            ivArrow3.setVisibility(View.INVISIBLE);
            tvDelay.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
            tvUpLoad.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
            tvRecord.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
        }
    }

    @OnClick({R.id.layUpload, R.id.layRecord, R.id.layDelay})
    public void onViewClicked(View view) {
        // Taps without rights are ignored silently.
        if (!hasDeviceControllerPermission()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layUpload:
                curTextView = tvUpLoad;
                // If the options are cached, open the picker preselected on the current label;
                // otherwise fetch them, and the fetch callback opens the picker.
                if (listDictUpLoad != null) {
                    showPickView(listDictUpLoad, "数据上传频率", tvUpLoad.getText().toString());
                } else {
                    getDeviceDict(0);
                }
                break;
            case R.id.layRecord:
                curTextView = tvRecord;
                if (listDictRecord != null) {
                    showPickView(listDictRecord, "数据记录频率", tvRecord.getText().toString());
                } else {
                    getDeviceDict(1);
                }
                break;
            case R.id.layDelay:
                curTextView = tvDelay;
                if (listDictDelay != null) {
                    showPickView(listDictDelay, "报警延时", tvDelay.getText().toString());
                } else {
                    getDeviceDict(2);
                }
                break;
        }
    }

    //是否有调整设备的操作权限
    private boolean hasDeviceControllerPermission() {
        // True when either the manage flag or the control flag is non-zero.
        return mDeviceInfo.getManage() != 0 || mDeviceInfo.getControl() != 0;
    }

    /**
     * Builds the list of names and preselects the index whose name equals selectText exactly,
     * units included. For example, a label "2小时" preselects only a dictionary name spelled "2小时";
     * when no name matches, index 0 is selected.
     */
    private void showPickView(final List<getDictBean> data, String titleText, String selectText) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = curTextView.getText().toString();
                // options1 indexes the same list the labels were built from, so the name written
                // here is the one the user saw.
                curTextView.setText(data.get(options1).getName());
                if (!TextUtils.equals(str, curTextView.getText().toString())) {
                    bChangeRecord = true;
                }
            }
        }).build();
        List<String> listSpeed = new ArrayList<>();
        int selectPos = 0;
        for (int i = 0; i < data.size(); i++) {
            listSpeed.add(data.get(i).getName());
            if (TextUtils.equals(selectText, data.get(i).getName())) {
                selectPos = i;
            }
        }
        pickerView.setCloseLoop(true);
        pickerView.setPicker(listSpeed);
        pickerView.setTitleText(titleText);
        pickerView.show();
        pickerView.setSelectOptions(selectPos);
    }

    //保存设备数据上传频率
    private void saveDeviceFrequency() {
        // Strips the units and parses each label; for example, "2小时" becomes "2" and then 2.
        String dataFrequency = tvUpLoad.getText().toString().replace("小时", "");
        String intervalTime = tvRecord.getText().toString().replace("分钟", "");
        // The no-record label contains no "分钟", so the replace leaves it unchanged and this
        // comparison turns it into "0".
        if (TextUtils.equals("不记录", intervalTime)) {
            intervalTime = "0";
        }
        String alarmDelay = tvDelay.getText().toString().replace("分钟", "");
        // The onResp callback is the only place finish() is reached on the save path, which is
        // what onBackPressed relies on.
        requestDevice.saveDeviceFrequency(mDeviceInfo.getId(), StringUtil.StringToInt(dataFrequency)
                , StringUtil.StringToInt(intervalTime), StringUtil.StringToInt(alarmDelay)
                , new MySubscriber<BaseBean>() {
                    @Override
                    protected void onResp(BaseBean bean) {
                        finish();
                    }
                });
    }

    //获取设备参数0上传频率，1数据记录频率，2报警延时
    private void getDeviceDict(final int type) {
        // Maps type 0, 1 and 2 to the dictionary keys for upload frequency, record interval and
        // alarm delay; any other value falls through to alarm delay.
        String name;
        if (type == 0) name = "dataFrequency";
        else if (type == 1) name = "intervalTime";
        else name = "alarmDelay";
        // Only onNext is handled, so after a failed fetch the cache stays null and the next tap on
        // that row fetches again.
        requestBase.getDict(name, new SilentSubscriber<List<getDictBean>>() {
            @Override
            public void onNext(List<getDictBean> listDict) {
                // Stores the list in the matching cache and opens its picker right away, so the
                // first click both fetches and shows; the picker writes into its own row.
                if (type == 0) {
                    curTextView = tvUpLoad;
                    listDictUpLoad = listDict;
                    showPickView(listDictUpLoad, "数据上传频率", tvUpLoad.getText().toString());
                } else if (type == 1) {
                    curTextView = tvRecord;
                    listDictRecord = listDict;
                    showPickView(listDictRecord, "数据记录频率", tvRecord.getText().toString());
                } else {
                    curTextView = tvDelay;
                    listDictDelay = listDict;
                    showPickView(listDictDelay, "报警延时", tvDelay.getText().toString());
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_data_record;
    }
}
