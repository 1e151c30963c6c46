/*
 * Shows the scene list for one device and lets the user pick one scene, delete scenes and open the
 * screen for adding a new one. The pick is saved when the user leaves. The device arrives as JSON
 * in the start intent; initView reads its id and saved scene, and onResume reloads the list each
 * time the screen comes to the front and appends a final add row. A tap on a scene row only marks
 * it and records sceneSelectId. onBackPressed, also reached from the title back button, sends that
 * id to the server before closing.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.SlideRecyclerView;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.IClick;
import com.belnovex.boxmanager.views.recyclerview.VH.DeviceSceneAddVH;
import com.belnovex.boxmanager.views.recyclerview.VH.DeviceScenePicVH;

import java.util.ArrayList;
import java.util.List;

public class DeviceOptionSceneActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    private BaseAdapter<BaseViewHolder, SceneInfo> adapter;
    private List<SceneInfo> mData = new ArrayList<>();
    private DeviceInfo mDeviceInfo;
    private int deviceId;
    private int mSceneId;
    /**
     * Scene tapped during this visit; -1 means no tap yet, so back closes without saving.
     */
    private int sceneSelectId = -1;

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, DeviceOptionSceneActivity.class);
        intent.putExtra("data", data);
        // The new-task flag lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // finish runs only from onResp, so the screen stays open until the save reports success;
        // a failure is shown.
        if (sceneSelectId >= 0) {
            requestDevice.saveDeviceScene(deviceId, sceneSelectId, new MySubscriber<BaseBean>() {
                @Override
                protected void onResp(BaseBean baseBean) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        initTitle("应用场景");
        // The title bar's back button takes the same path as the system back key, so both save a
        // pending pick.
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        String data = getIntent().getStringExtra("data");
        // The extra must be a DeviceInfo encoded as JSON, as start passes it; its scene id decides
        // which row is marked before any tap.
        mDeviceInfo = new Gson().fromJson(data, DeviceInfo.class);
        mSceneId = mDeviceInfo.getSceneId();
        deviceId = mDeviceInfo.getId();


        adapter = new BaseAdapter<BaseViewHolder, SceneInfo>() {

            @Override
            public int getItemViewType(int position) {
                SceneInfo sceneInfo = mData.get(position);
                // The placeholder row has bEmptyAdd set and gets view type 1; real scenes get 0,
                // which onCreateViewHolder uses to choose the holder.
                return sceneInfo.isbEmptyAdd() ? 1 : 0;
            }

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    DeviceSceneAddVH deviceSceneAddVH = new DeviceSceneAddVH(parent);
                    deviceSceneAddVH.setiClick(new IClick<SceneInfo>() {
                        @Override
                        public void onClick(int position, SceneInfo data) {
                            // Opens the add screen with no data; a new scene appears when onResume
                            // reloads the list on return.
                            AddSceneActivity.entrance(DeviceOptionSceneActivity.this.mContextAc, null);
                        }
                    });
                    return deviceSceneAddVH;
                }

                DeviceScenePicVH deviceScenePicVH = new DeviceScenePicVH(parent);

                deviceScenePicVH.setiClick(new IClick<SceneInfo>() {
                    @Override
                    public void onClick(int position, SceneInfo data) {


                        // Exactly one row ends up marked: with rows 0 to 3 and a tap on row 2,
                        // only row 2 gets bLocalPic true and the rest are cleared.
                        for (int i = 0; i < mData.size(); i++) {
                            if (i == position) {
                                mData.get(i).setbLocalPic(true);
                            } else {
                                mData.get(i).setbLocalPic(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Not saved here; onBackPressed sends it.
                        sceneSelectId = data.getId();
                    }
                });
                deviceScenePicVH.setOnDeleteClickListener(new DeviceScenePicVH.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(boolean bPass, int position) {
                        // The slide menu is closed whether or not the delete goes ahead.
                        recyclerView.closeMenu();
                        // Without bPass nothing is sent to the server.
                        if (bPass) {
                            requestDevice.deleteScene(mData.get(position).getId(), new MySubscriber() {
                                @Override
                                protected void onResp(Object data) {
                                    showToast("删除场景成功");
                                    // A deleted scene is no longer the choice that back saves.
                                    if (mData.get(position).getId() == sceneSelectId) {
                                        sceneSelectId = -1;
                                    }
                                    // The row is removed only after the server confirms, and every
                                    // later row then shifts down by one index.
                                    mData.remove(position);

                                    // Rows of type 0 are handed to the SlideRecyclerView as
                                    // invalid positions; the list is rebuilt after any change to
                                    // mData because indexes move.
                                    List<Integer> invalidPositionList = new ArrayList<>();
                                    for (int i = 0; i < mData.size(); i++) {
                                        SceneInfo sceneInfo = mData.get(i);
                                        if (sceneInfo.getType() == 0) {
                                            invalidPositionList.add(i);
                                        }
                                    }
                                    recyclerView.setInValidPosition(invalidPositionList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                return deviceScenePicVH;
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(16)));
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only once in initView, picks up scenes added on the add
        // screen.
        requestDevice.getSceneList(0, new MySubscriber<List<SceneInfo>>() {
            @Override
            protected void onResp(List<SceneInfo> data) {
                // The old list is emptied before the reference is replaced by the server's list,
                // which then receives the add row.
                mData.clear();
                mData = data;
                for (SceneInfo sceneInfo : mData) {
                    // The mark follows the tap held in sceneSelectId, which back saves, else the
                    // saved mSceneId.
                    if (sceneInfo.getId() == (sceneSelectId >= 0 ? sceneSelectId : mSceneId)) {
                        sceneInfo.setbLocalPic(true);
                    } else {
                        sceneInfo.setbLocalPic(false);
                    }
                }
                SceneInfo sceneInfo = new SceneInfo();
                sceneInfo.setbEmptyAdd(true);
                // The add row is appended after the marking loop, so it is last and never marked:
                // three scenes give four rows, with the add row at index 3.
                mData.add(sceneInfo);
                List<Integer> invalidPositionList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    SceneInfo info = mData.get(i);
                    if (info.getType() == 0) {
                        invalidPositionList.add(i);
                    }
                }
                recyclerView.setInValidPosition(invalidPositionList);
                // getItemViewType reads mData by index, so the adapter gets this same list object
                // and both stay in step.
                adapter.resetData(mData);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain the recyclerView id that the binding looks up.
        return R.layout.activity_device_option_scene;
    }
}
