/*
 * Lets the user pick a scene for a named device and then binds the device to it. onResume reloads
 * the scene list on every return, so scenes created in AddSceneActivity show up. The list has a
 * header row with the device name, followed by scene rows; a tap past the last scene opens scene
 * creation. The chosen index lives in choiceScene across reloads. The right-hand button binds the
 * device to the scene at that index, raises the main-screen reload flag and finishes.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.ChoiceSceneAdapter;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;

import java.util.List;

public class ChoiceSceneActivity extends BaseActivity implements ChoiceSceneAdapter.ButtonInterface {

    String deviceName;


    @BindView(R.id.uilv_listview)
    ListView uilvListview;

    List<SceneInfo> sceneInfoList;


    /**
     * This is an index into sceneInfoList, not a list position; it starts at 0 so the first scene
     * is preselected once the list loads.
     */
    int choiceScene = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choice_scene_whenadd;
    }

    @Override
    public void initView() {
        deviceName = getIntent().getStringExtra("deviceName");
        Log.i("ChoiceSceneActivity", "initView");
        initTitle("请选择应用场景");
        setRightButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the index against the current list, so pressing before the list loads,
                // with no scenes, or after tapping the header only shows the prompt.
                if(choiceScene>=0 && sceneInfoList!=null && sceneInfoList.size()>0 && choiceScene<sceneInfoList.size()) {
                    requestDevice.bindDevice(deviceName, sceneInfoList.get(choiceScene).getId(), new MySubscriber() {
                        @Override
                        protected void onResp(Object o) {
                            super.onResp(o);
                            showToastLong("绑定完成");
                            // Set only after a successful bind, through the shared Constants flag.
                            Constants.mainNeedReload = true;
                            finish();
                        }
                    });
                }else{
                    showToast("请选择场景");
                }
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and replaces both the list and the adapter; the argument 0 is
        // passed through unchanged.
        requestDevice.getSceneList(0,new MySubscriber<List<SceneInfo>>() {
            @Override
            protected void onResp(List<SceneInfo> sceneInfoList) {
                super.onResp(sceneInfoList);
                ChoiceSceneActivity.this.sceneInfoList = sceneInfoList;
                View headView = LayoutInflater.from(mContextAc).inflate(R.layout.headlistview_choice_sceneactivity, null);
                TextView textView = headView.findViewById(R.id.uitv_device_name);
                textView.setText(deviceName);
                // The header is added only once; later reloads inflate a new headView but keep the
                // first one, which shows the same deviceName.
                if (uilvListview.getHeaderViewsCount()<=0) {
                    uilvListview.addHeaderView(headView);
                    uilvListview.setDividerHeight(1);
                }
                ChoiceSceneAdapter adapter = new ChoiceSceneAdapter(mContextAc, 2, sceneInfoList,ChoiceSceneActivity.this);
                uilvListview.setAdapter(adapter);
                uilvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        System.out.println("position=" + position);
                        // Position 0 is the header, so scenes occupy positions 1 to size; with 3
                        // scenes, position 4 or higher opens AddSceneActivity with no scene.
                        if (position >= sceneInfoList.size() + 1) {
                            //添加场景
                            AddSceneActivity.entrance(mContextAc, null);
                            //点击选择场景
                        } else {
                            /**
                             * 消除位移
                             */
                            choiceScene = position - 1;
                            // For example, position 2 becomes choiceScene 1, the second scene;
                            // tapping the header gives -1, which the button handler rejects.
                            adapter.setChoice(choiceScene);
                        }
                    }
                });
                // After a reload the earlier choice is restored only if it still indexes a scene;
                // for example, index 3 is dropped when the list shrinks to 3 scenes.
                if(choiceScene<sceneInfoList.size()){
                    adapter.setChoice(choiceScene);
                }
            }
        });
    }
    
    @Override
    public void onclick(View v, int i) {
        System.out.println("position=" + i);
        // Uses i directly as an index into sceneInfoList with no header offset; an i beyond the
        // list does nothing.
        if (i < sceneInfoList.size()) {
            //进入场景详情
            AddSceneActivity.entrance(mContextAc, sceneInfoList.get(i));
        }
    }
    
    public static void entrance(Context context, String deviceName) {
        Intent intent = new Intent(context, ChoiceSceneActivity.class);
        intent.putExtra("deviceName", deviceName);
        // Starts the chooser for deviceName without waiting for a result.
        ActivityCompat.startActivity(context, intent, null);
    }
}
