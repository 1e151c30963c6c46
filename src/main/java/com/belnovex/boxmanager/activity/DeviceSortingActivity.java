/*
 * Lets the user reorder a device list and save the new order to the server. Each resume fetches
 * the list into mDatas, builds a drag helper, then hands the helper to initRecyclerView, which
 * installs the adapter, divider and helper. Drags and the move-to-top tap both rearrange mDatas'
 * rows in place and set isMoved. The done button and back handling read isMoved, and
 * requestSaveSorting sends the rows as a JSON array of ids with 1-based sort positions.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.DeviceSortingAdapter;
import com.belnovex.boxmanager.bean.DeviceList;
import com.belnovex.boxmanager.bean.DeviceListRows;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.util.Collections;
import java.util.List;

public class DeviceSortingActivity extends BaseActivity implements DeviceSortingAdapter.ButtonInterface {

    @BindView(R.id.uirc_recycler)
    RecyclerView uircRecycler;

    DeviceSortingAdapter adapter;
    DeviceList mDatas;
    /** The drag helper of the last load; a reload (each resume) replaces it. */
    ItemTouchHelper itemHelper;
    /**
     * Set by drag selection changes and by onclick, and cleared only by a successful save; it
     * decides whether done saves and whether back asks first.
     */
    boolean isMoved = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_sorting;
    }

    @Override
    public void initView() {
        tvTitle.setText("设备列表");
        layBack.setVisibility(View.VISIBLE);
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handle_back();
            }
        });
        setRightButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while the order is unchanged since the load or the last save.
                if (isMoved) {
                    requestSaveSorting();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume replaces mDatas with the server's order, so the screen is
        // rebuilt each time it returns to the foreground.
        requestDevice.deviceList(new MySubscriber<DeviceList>() {
            @Override
            protected void onResp(DeviceList deviceList) {
                super.onResp(deviceList);
                Log.i("HTTP", "" + deviceList);
                mDatas = deviceList;
                // The helper is built first because initRecyclerView both attaches it and uses it
                // in the adapter's drag-flag listener.
                ItemTouchHelper mItemHelper = initDragRecyclerView(deviceList);
                initRecyclerView(mItemHelper);
            }
        });
    }

    private ItemTouchHelper initDragRecyclerView(DeviceList list) {
        //创建拖动控制
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            /**
             * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，
             * 如果是网格类RecyclerView则还应该多有LEFT和RIGHT 把拖拽方向设为上下和左右时，是随便拖，想拖去哪就拖到哪
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                Log.e("hsjkkk", "getMovementFlags()");
                int dragFlags = 0;
                // Grids may also drag sideways; this screen always sets a LinearLayoutManager, so
                // only UP and DOWN apply here.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                return makeMovementFlags(dragFlags, 0);    //第一个参数为拖动的方向，第二个参数为滑动的方向，传0为不支持滑动
            }

            /**
             *  将拖放的目标位置的Item和拖动的Item更换位置来达到交换位置的效果
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Log.e("hsjkkk", "onMove()");
                int fromPosition = viewHolder.getAdapterPosition();//得到初始的item的position
                int toPosition = target.getAdapterPosition();//得到拖动到的item的position
                // Adjacent swaps shift every row between the two positions by one, as a
                // remove-and-insert would; moving 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3),
                // giving [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        List<DeviceListRows> rows = mDatas.getRows();
                        Collections.swap(rows, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mDatas.getRows(), i, i - 1);
                    }
                }
                // The callback reads the adapter field, not a captured value, so after a reload it
                // notifies the newest adapter.
                if (adapter != null) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking
                // the dragged holder at its new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.e("hsjkkk", "拖拽完成 方向" + direction);
            }

            @Override
            public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                Log.e("hsjkkk", "onSelectedChanged()");
                // This runs on every selection change, including the drop back to idle, so picking
                // up a row alone marks the order as changed.
                isMoved = true;
                //拖拽的时候给个背景色
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);   //设置颜色
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                Log.e("hsjkkk", "clearView()");
                // Fully transparent, which clears the highlight set while dragging.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);    //重置背景
            }

            /**
             * 不做长按拖动效果，使用自定义从View拖动
             * @return
             */
            @Override
            public boolean isLongPressDragEnabled() {
                Log.e("hsjkkk", "isLongPressDragEnabled()");
                // Drags therefore start only through startDrag in the adapter's drag-flag
                // listener.
                return false;
            }

        };
        return new ItemTouchHelper(callback);
    }

    private void initRecyclerView(final ItemTouchHelper mItemHelper) {
        // A reload first takes off the last load's drag helper and then its divider.
        if (itemHelper != null) {
            itemHelper.attachToRecyclerView(null);
            uircRecycler.removeItemDecorationAt(0);
        }
        itemHelper = mItemHelper;
        // The adapter shares the same mDatas object that onMove and onclick rearrange, so their
        // notify calls show the changed rows.
        adapter = new DeviceSortingAdapter(mContext, this.mDatas, this, null);
        uircRecycler.setLayoutManager(new LinearLayoutManager(mContextAc));
        uircRecycler.setAdapter(adapter);
        mItemHelper.attachToRecyclerView(uircRecycler);   //将RecyclerView传入ItemTouchHelper对象 多种拖拽效果可"随意"
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.listview_wider_diveder);
        //这里用到了DividerItemDecoration，用来设置分割线的
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        uircRecycler.addItemDecoration(itemDecoration);

        adapter.setListener(new DeviceSortingAdapter.OnRoomDragFlagClickListener() {
            @Override
            public void onRoomDragFlagClick(RecyclerView.ViewHolder holder) {
                // This is the only place a drag begins, since long-press dragging is off.
                mItemHelper.startDrag(holder);
            }
        });
    }

    @Override
    public void onclick(View view, int position) {
        // Position 0 is already at the top and out-of-range positions are ignored.
        if (position > 0 && position < mDatas.getRows().size()) {
            DeviceListRows target = mDatas.getRows().get(position);
            // Each row above the tapped one moves down a slot; tapping 2 in [A,B,C,D] gives
            // [A,A,B,D], then the next line writes C to 0, giving [C,A,B,D].
            for (int i = position; i > 0; i--) {
                mDatas.getRows().set(i, mDatas.getRows().get(i - 1));
            }
            mDatas.getRows().set(0, target);
            isMoved = true;
            // A full rebind is used because every row from 0 to the tapped position changed.
            adapter.notifyDataSetChanged();
        }
    }

    private void requestSaveSorting() {
        // Nothing is sent when no list has loaded yet or it has no rows.
        if (mDatas != null && mDatas.getRows().size() > 0) {
            int i = 0;
            StringBuilder sb = new StringBuilder();
            for (DeviceListRows row : mDatas.getRows()) {
                // An empty builder means this is the first element, so it opens the array instead
                // of adding a comma.
                if (sb.length() <= 0) {
                    sb.append("[{\"deviceId\":");
                } else {
                    sb.append(",{\"deviceId\":");
                }
                sb.append(row.getId());
                sb.append(",\"sort\":");
                // The sort value is the row's 1-based place in the current order; rows with ids 7
                // then 3 give [{"deviceId":7,"sort":1},{"deviceId":3,"sort":2}].
                sb.append(++i);
                sb.append("}");
            }
            String str = sb.append("]").toString();
            requestDevice.saveDeviceSorting(str, new MySubscriber() {
                @Override
                protected void onResp(Object o) {
                    super.onResp(o);
                    isMoved = false;
                    showToast("保存成功");
                    // A shared static flag that another screen can read to know it must refresh
                    // its list.
                    Constants.mainNeedReload = true;
                }
            });
        }
    }

    public static void entrance(Context context) {
        Intent pintent = new Intent(context, DeviceSortingActivity.class);
        // The cast means the caller must pass an Activity context; the result comes back under
        // request code 1222.
        ActivityCompat.startActivityForResult((Activity) context, pintent, 1222, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handle_back() {
        if (isMoved) {
            // With unsaved changes, the first button sends the order and the second closes the
            // screen without saving.
            MyAlertDialog myAlertDialog = new MyAlertDialog(mContextAc, "保存提醒", "您的排序有改动，是否确定退出？");
            myAlertDialog.setButton("保存","退出");
            myAlertDialog.setListener(new MyAlertDialog.DialogCallBack() {
                @Override
                public void clickOk() {
                    requestSaveSorting();
                }

                @Override
                public void clickCancel() {
                    finish();
                }
            });
            myAlertDialog.showDialog();
        } else {
            finish();
        }
    }
}
