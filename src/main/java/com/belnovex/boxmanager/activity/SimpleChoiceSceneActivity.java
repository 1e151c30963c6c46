/*
 * Lets the user pick a scene for a device and hands the pick back to the screen that started it.
 * entrance starts this activity for a result with a deviceId and a sceneId. Each onResume fetches
 * the device's scene list, builds the adapter, preselects the scene matching sceneId and already
 * sets an OK result for it. Tapping a row inside the list returns SCENEID and SCENENAME and
 * finishes; a position at or past the list size opens AddSceneActivity with null instead. The
 * adapter's button callback onclick opens AddSceneActivity with that row's scene.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.ChoiceSceneAdapter;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;

import java.util.List;

/**
 * 简单选择场景
 */
public class SimpleChoiceSceneActivity extends BaseActivity implements ChoiceSceneAdapter.ButtonInterface {
    /**
     * Request code that entrance passes to startActivityForResult.
     */
    public static int REQUEST_CHOICESCENE = 1008;
    @BindView(R.id.uilv_listview)ListView uilvListview;
    /**
     * Both ids come from the launching intent's extras and fall back to 0 when absent.
     */
    int deviceId;
    int sceneId;
    @Override
    public void initView() {
        deviceId = getIntent().getIntExtra("deviceId", 0);
        sceneId = getIntent().getIntExtra("sceneId", 0);
        Log.i("SimpleChoice", "initView");
        initTitle("请选择应用场景");
    }
    /**
     * Null until the first getSceneList response; each resume replaces it with a fresh list.
     */
    List<SceneInfo> sceneInfoList;
    /**
     * Index into sceneInfoList of the highlighted scene, not a scene id.
     */
    int choiceScene = 0;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddSceneActivity reloads the list and rebuilds
        // the adapter.
        requestDevice.getSceneList(0, deviceId , new MySubscriber<List<SceneInfo>>() {
            @Override
            protected void onResp(List<SceneInfo> sceneinfos) {
                super.onResp(sceneinfos);
                sceneInfoList = sceneinfos;

                uilvListview.setDividerHeight(1);
                final ChoiceSceneAdapter adapter = new ChoiceSceneAdapter(mContextAc, 2, sceneinfos, SimpleChoiceSceneActivity.this);
                uilvListview.setAdapter(adapter);
                uilvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        System.out.println("onItemClick position=" + position);
                        // Only positions inside the list return a scene; any higher position goes
                        // to adding a new scene.
                        if (position<sceneInfoList.size()) {
                            choiceScene = position;
                            adapter.setChoice(choiceScene);
                            Intent data = new Intent();
                            data.putExtra("SCENEID",sceneInfoList.get(choiceScene).getId());
                            data.putExtra("SCENENAME",sceneInfoList.get(choiceScene).getTitle());
                            setResult(RESULT_OK,data);
                            finish();
                        } else {
                            AddSceneActivity.entrance(mContextAc, null);
                        }
                    }
                });
                // Preselects the incoming sceneId: if the third scene has that id, choiceScene
                // becomes 2, the adapter highlights it, and an OK result is set so leaving with
                // back still returns that scene. With no match, no result is set here.
                for (int i = 0; i < sceneinfos.size(); i++) {
                    if (sceneId == sceneinfos.get(i).getId()) {
                        choiceScene = i;
                        adapter.setChoice(choiceScene);
                        if (choiceScene<sceneInfoList.size()) {
                            Intent data = new Intent();
                            data.putExtra("SCENEID",sceneInfoList.get(choiceScene).getId());
                            data.putExtra("SCENENAME",sceneInfoList.get(choiceScene).getTitle());
                            setResult(RESULT_OK,data);
                        }
                        break;
                    }
                }
            }
        });
    }
    /**
     * The context is cast to Activity, so callers must pass an Activity for the result to come
     * back to it.
     */
    public static void entrance(Context mContextAc, int deviceId, int sceneId) {
        Intent intent = new Intent(mContextAc, SimpleChoiceSceneActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("sceneId", sceneId);
        ActivityCompat.startActivityForResult((Activity) mContextAc,intent,REQUEST_CHOICESCENE  ,null);
    }
    @Override
    public void onclick(View itemView, int position) {
        System.out.println("onclick position=" + position);
        // Unlike a row tap, a position outside the list does nothing here.
        if (position<sceneInfoList.size()) {
            AddSceneActivity.entrance(mContextAc, sceneInfoList.get(position));
        }
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_choice_scene_simple;
    }
}
