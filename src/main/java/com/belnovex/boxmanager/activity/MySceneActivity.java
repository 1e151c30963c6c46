/*
 * Shows the user's scenes in a swipeable list and reloads them from requestDevice on every resume.
 * Each response replaces sceneInfoList, builds a new MySceneAdapter and wires three things: item
 * taps, per-row operation taps and a swipe delete menu. Only rows whose scene type is 1 can be
 * swiped open. Choosing delete calls deleteScene, and on success the scene is dropped from the
 * local list and the adapter is refreshed. Tapping a position past the end of the list opens
 * AddSceneActivity with no scene.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.MySceneAdapter;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.util.swipemenulistview.SwipeMenu;
import com.belnovex.boxmanager.util.swipemenulistview.SwipeMenuCreator;
import com.belnovex.boxmanager.util.swipemenulistview.SwipeMenuItem;
import com.belnovex.boxmanager.util.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class MySceneActivity extends BaseActivity {
    MySceneAdapter adapter;
    @BindView(R.id.uilv_listview)
    SwipeMenuListView uilvListview;

    List<SceneInfo> sceneInfoList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choice_scene_simple;
    }

    @Override
    public void initView() {
        Log.i("ChoiceSceneActivity", "initView");

        initTitle("应用场景");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The empty-state header from an earlier load is removed first, so reloading never stacks
        // a second copy; it is added again below only if the new list is empty.
        if (uilvListview != null && viewNoValue != null)
            uilvListview.removeHeaderView(viewNoValue);

        requestDevice.getSceneList(0, new MySubscriber<List<SceneInfo>>() {
            @Override
            protected void onResp(List<SceneInfo> sceneInfoList) {
                super.onResp(sceneInfoList);
                MySceneActivity.this.sceneInfoList = sceneInfoList;
                if (sceneInfoList.size() <= 0) {
                    // The header view is inflated once and reused on later resumes.
                    if (viewNoValue == null)
                        viewNoValue = LayoutInflater.from(mContextAc).inflate(R.layout.layout_scene_novalue, null);
                    uilvListview.addHeaderView(viewNoValue);
                }

                // A new adapter and new listeners are installed on every load. They capture the
                // freshly assigned list, so older callbacks stop being used.
                uilvListview.setDividerHeight(0);
                adapter = new MySceneAdapter(mContextAc, MySceneActivity.this.sceneInfoList);
                uilvListview.setAdapter(adapter);

                uilvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Taps inside the list do nothing here; for example, with an empty list
                        // the header sits at position 0 and 0 >= 0 opens the add screen.
                        if (position >= MySceneActivity.this.sceneInfoList.size())
                            handle_add(view);
                    }
                });

                adapter.setViewClickListener(new MySceneAdapter.ButtonInterface() {
                    @Override
                    public void onclickOprationt(View view, int position) {
                        // The adapter reports the row position, which indexes sceneInfoList
                        // directly to pass that scene to AddSceneActivity.
                        AddSceneActivity.entrance(MySceneActivity.this, MySceneActivity.this.sceneInfoList.get(position));
                    }

                });

                // The swipe menu is set up after each load because its callbacks read the list
                // that was just received.
                initSwipeMenu();
            }
        });
    }

    // 初始化滑动菜单
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // 创建一个删除选项
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContextAc);
                deleteItem.setBackground(getResources().getDrawable(R.color.colorTextRed));
                // The 70 dp width is converted to pixels so the button keeps the same physical
                // size on any screen density.
                deleteItem.setWidth(ScreenUtil.dip2px(70));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        uilvListview.setMenuCreator(creator);
        uilvListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                System.out.println("position=" + position);
                // The id is kept in a final local so the delete callback can find the scene by id
                // even if the list has changed while the request was running.
                final int deleteId = sceneInfoList.get(position).getId();
                if(position < sceneInfoList.size()){
                    requestDevice.deleteScene(deleteId, new MySubscriber() {
                        @Override
                        protected void onResp(Object result) {
                            super.onResp(result);
                            showToastLong("删除场景成功");

                            // Every entry with the deleted id is removed. For j above 0 the index
                            // steps back, so after the loop's increment the element that shifted
                            // into slot j is checked next.
                            for (int j = 0; j < sceneInfoList.size(); j++) {
                                if (sceneInfoList.get(j).getId() == deleteId) {
                                    sceneInfoList.remove(j);
                                    if (j > 0)
                                        j--;
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    });
                }

                return false;
            }
        });

        // A row can slide only when its position is inside sceneInfoList and its scene type is 1;
        // header positions fall outside that range and stay fixed.
        uilvListview.setEnableSlipListener(new SwipeMenuListView.OnItemEnableSlipListener() {
            @Override
            public boolean isEnableSlip(int position) {
                // 只有类型为1的场景可以侧滑
                if(position >= 0 && position < sceneInfoList.size() && sceneInfoList.get(position).getType() == 1)
                    return true;
                else
                    return false;
            }
        });
    }

    /**
     * Passes null instead of a scene, unlike the row operation tap, which passes the selected
     * SceneInfo.
     */
    public void handle_add(View view) {
        AddSceneActivity.entrance(mContextAc, null);
    }

    /**
     * Static helper that starts this activity from any caller activity.
     */
    public static void entrance(Activity mActivity) {
        ActivityCompat.startActivity(mActivity, new Intent(mActivity, MySceneActivity.class), null);
    }
}
