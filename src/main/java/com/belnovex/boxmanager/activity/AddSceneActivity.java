/*
 * Creates or edits a scene, which is a name plus a temperature range and a humidity range, and
 * saves or deletes it through requestDevice. initView uses the intent to choose new mode (1) or
 * edit mode (2) and fills the form. In edit mode it either locks a scene whose type is not 1 as
 * read-only or warns when devices already use that scene. The range rows open three-column pickers
 * whose outer columns index tempList or humiList. Their selections update the float fields, which
 * the save button sends as strings. Every click handled by onClick ends by hiding the soft
 * keyboard.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.CheckSceneBean;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.InputKeyUtil;
import com.belnovex.boxmanager.views.ProgressButton;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.util.ArrayList;

public class AddSceneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Scene being edited; it stays null in new mode.
     */
    SceneInfo sceneInfo;
    private int mode = 1; //1 新增 2 编辑
    @BindView(R.id.uiet_device_name)
    EditText uietDeviceName;
    @BindView(R.id.uitv_temp)
    TextView uitvTemp;
    @BindView(R.id.rl_temp)
    RelativeLayout rlTemp;
    @BindView(R.id.uitv_humi)
    TextView uitvHumi;
    @BindView(R.id.rl_humi)
    RelativeLayout rlHumi;
    @BindView(R.id.btn_delete)
    ProgressButton btnDelete;

    private OptionsPickerView tempOptions;
    private ArrayList<String> tempList = new ArrayList<>();
    private ArrayList<String> humiList = new ArrayList<>();

    /**
     * Current ranges in degrees and percent; a new scene starts at 0 to 0 for both.
     */
    float tempMin = 0, tempMax = 0, humiMin = 0, humiMax = 0;

    @Override
    protected void baseConfig() {
        super.baseConfig();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_scene;
    }

    @Override
    public void initView() {
        // Edit mode needs both MODE 2 and a scene extra; without the scene, mode is forced to 1
        // whatever MODE says.
        mode = getIntent().getIntExtra("MODE", 1);
        if (null == getIntent().getSerializableExtra("SCENCE_INFO")) {
            mode = 1;
        } else {
            sceneInfo = (SceneInfo) getIntent().getSerializableExtra("SCENCE_INFO");
        }

        if (null == sceneInfo) {
            mode = 1;
        }

        setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sceneName = uietDeviceName.getText().toString();

                if (sceneName.length() <= 0) {
                    showToast("请填写完整数值");
                    return;
                }
                if (sceneName.length() > Constants.SCENENAME_MAXCOUNT) {
                    showToast("场景名称字数不能超过9");
                    return;
                }

                int sceneId = 0;
                // A new scene is sent with id 0; an edit sends the existing positive id.
                if (mode == 2 && sceneInfo != null && sceneInfo.getId() > 0) {
                    sceneId = sceneInfo.getId();
                }

                // The floats are concatenated as text, so 25 goes out as "25.0" and -10 as
                // "-10.0".
                requestDevice.saveScene(sceneId, "", sceneName, tempMin + "", tempMax + "", humiMin + "", humiMax + "", "", "", "", "", new MySubscriber() {
                    @Override
                    protected void onResp(Object data) {
                        super.onResp(data);
                        if (mode == 1) {
                            showToast("新增场景成功");
                        } else {
                            showToast("修改场景成功");
                        }
                        finish();
                    }
                });
            }
        });

        if (mode == 1) {
            initTitle("新建场景");
            btnDelete.setVisibility(View.GONE);
        } else {
            initTitle("场景详情");
            // Only type 1 scenes are editable; any other type gets disabled, grayed fields, no
            // save or delete button, and hidden arrows.
            if (sceneInfo.getType() != 1) {
                uietDeviceName.setEnabled(false);
                uietDeviceName.setTextColor(getResources().getColor(R.color.gray));
                rlTemp.setEnabled(false);
                uitvTemp.setTextColor(getResources().getColor(R.color.gray));
                rlHumi.setEnabled(false);
                uitvHumi.setTextColor(getResources().getColor(R.color.gray));
                btnDelete.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);

                findViewById(R.id.uiiv_arrow1).setVisibility(View.INVISIBLE);
                findViewById(R.id.uiiv_arrow2).setVisibility(View.INVISIBLE);
            } else {
                // For an editable scene, asks the server whether devices already use it, and warns
                // that saving will change them too.
                requestDevice.checkScene(sceneInfo.getId(), new MySubscriber<CheckSceneBean>() {
                    @Override
                    protected void onResp(CheckSceneBean data) {
                        super.onResp(data);
                        if (data.getCheck() == 1) {//1匹配
                            showToast("已有设备设置当前场景,\n修改后会同步修改");
                        }
                    }
                });
            }
        }


        rlTemp.setOnClickListener(this);
        rlHumi.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        //初始化温湿度数据
        for (int i = 0; i < 90; i++) {
            tempList.add((i - 40) + "℃");
        }
        for (int i = 0; i < 101; i++) {
            humiList.add(i + "%");
        }


        if (mode == 2) {
            uietDeviceName.setText(sceneInfo.getTitle());
            tempMin = sceneInfo.getMinTemperature();
            tempMax = sceneInfo.getMaxTemperature();
            humiMin = sceneInfo.getMinHumidity();
            humiMax = sceneInfo.getMaxHumidity();
            // Shows the stored ranges; in new mode the same call shows "0.0℃~0.0℃" and
            // "0.0%~0.0%".
            refreshUI();
        } else if (mode == 1) {
            refreshUI();
        }

    }

    /**
     * Builds the labels from the float fields, so values print with a decimal, for example
     * "0.0℃~25.0℃".
     */
    private void refreshUI() {
        String temp = tempMin + "℃~" + tempMax + "℃";
        uitvTemp.setText(temp);

        String humi = humiMin + "%~" + humiMax + "%";
        uitvHumi.setText(humi);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.rl_temp) {
            //温度
            tempOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (option1 < option3) {
                        // Turns picker indices back into degrees: index 30 becomes -10.
                        tempMin = option1 - 40;
                        tempMax = option3 - 40;
                        String tx = tempList.get(option1) + "~" + tempList.get(option3);
                        uitvTemp.setText(tx);
                    } else {
                        showToast("最低值不能超过最高值");
                    }

                }
            }).build();

            tempOptions.setCloseLoop(true);
            // The middle column holds only a separator, so its selection carries no value.
            tempOptions.setNPicker(tempList, new ArrayList<String>() {
                {
                    add("-");
                }
            }, tempList);

            tempOptions.show();
            // Preselects the current range by turning degrees into indices, so -10 becomes 30 and
            // 25 becomes 65; the int cast drops any fraction in a stored value.
            tempOptions.setSelectOptions((int) (tempMin + 40), 0, (int) (tempMax + 40));
        } else if (view.getId() == R.id.rl_humi) {
            //湿度
            OptionsPickerView humiOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (option1 < option3) {
                        humiMin = option1;
                        humiMax = option3;
                        String tx = humiList.get(option1) + "~" + humiList.get(option3);
                        uitvHumi.setText(tx);
                    } else {
                        showToast("最低值不能超过最高值");
                    }
                }
            }).build();

            humiOptions.setCloseLoop(true);
            humiOptions.setNPicker(humiList, new ArrayList<String>() {

                {
                    add("-");
                }
            }, humiList);

            humiOptions.show();

            // Humidity indices equal percentages, so no offset is applied.
            humiOptions.setSelectOptions((int) (humiMin), 0, (int) (humiMax));
        } else if (view.getId() == R.id.btn_delete) {
            // Deletion happens only for a scene with a positive id, and only after the user
            // confirms in the alert.
            if (sceneInfo != null && sceneInfo.getId() > 0) {
                showAlert(mContextAc, "确定删除场景?", true, new MyAlertDialog.DialogCallBack() {
                    @Override
                    public void clickOk() {
                        requestDevice.deleteScene(sceneInfo.getId(), new MySubscriber() {
                            @Override
                            protected void onResp(Object data) {
                                super.onResp(data);
                                showToastLong("删除场景成功");
                                // Closes the screen once the server confirms the deletion.
                                mContextAc.finish();
                            }
                        });
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        }

        // Runs after every branch, including those that only open a picker.
        InputKeyUtil.hideKey(mContextAc);
    }

    /**
     * Passing null opens new mode; passing a scene opens edit mode for that scene.
     */
    public static void entrance(Context context, SceneInfo sceneInfo) {
        Intent intent = new Intent(context, AddSceneActivity.class);
        if (sceneInfo != null) {
            intent.putExtra("SCENCE_INFO", sceneInfo);
            intent.putExtra("MODE", 2);
        }
        ActivityCompat.startActivity(context, intent, null);
    }
}
