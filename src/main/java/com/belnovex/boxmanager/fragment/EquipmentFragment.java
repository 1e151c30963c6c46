/*
 * The tab shows the device groups returned by getDeviceAbnormalListByGroup along with a red dot
 * for unread notices. Its first showing wires the sort button, builds the group adapter and
 * subscribes to DeviceEquipmentInfo events on RxBus. Every showing, every such event and every
 * successful pin-to-top calls getData, which reloads both the groups and the unread count. The
 * RxBus subscription lives until onDestroy, and header buttons open search, the message list and
 * the scanner.
 */
package com.belnovex.boxmanager.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.CaptureActivity;
import com.belnovex.boxmanager.activity.DeviceSortingActivity;
import com.belnovex.boxmanager.activity.MessageListActivity;
import com.belnovex.boxmanager.activity.SearchActivity;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.bean.RxBus.DeviceEquipmentInfo;
import com.belnovex.boxmanager.bean.UnreadMessageBean;
import com.belnovex.boxmanager.bean.ViewInnerClickInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.RxBus;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.ViewInnerClick;
import com.belnovex.boxmanager.views.recyclerview.VH.GroupDeviceVH;

import java.util.List;

import rx.Subscription;

/**
 * The equipment tab: the account's devices in their groups, with search, messages and adding a
 * device.
 */
public class EquipmentFragment extends BaseLazyFragment {
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.recyclerEquipment)
    RecyclerView recyclerEquipment;
    @BindView(R.id.layDeviceEmpty)
    LinearLayout layDeviceEmpty;
    @BindView(R.id.ivRedTip)
    ImageView ivRedTip;

    private BaseAdapter<GroupDeviceVH, DeviceGroupInfo> baseAdapter;
    private Subscription equipmentSubscription;

    @Override
    public void onFragmentFirstVisible() {
        // 排序 opens the device order (DeviceSortingActivity); the list reloads on return.
        getView().findViewById(R.id.btnSortDevice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceSortingActivity.entrance(getActivity());
            }
        });
        recyclerEquipment.setLayoutManager(new LinearLayoutManager(mContext));
        baseAdapter = new BaseAdapter<GroupDeviceVH, DeviceGroupInfo>() {
            @NonNull
            @Override
            public GroupDeviceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                GroupDeviceVH groupDeviceVH = new GroupDeviceVH(parent, "");
                groupDeviceVH.setViewInnerClick(new ViewInnerClick<DeviceGroupInfo>() {
                    @Override
                    public void onClick(int position, DeviceGroupInfo data, ViewInnerClickInfo info) {
                        // 置顶: info carries the group's new order, the pinned device first.
                        requestDevice.saveDeviceSort(info.getData(), new MySubscriber<BaseBean>() {
                            @Override
                            protected void onResp(BaseBean bean) {
                                super.onResp(bean);
                                // not the adapter's getData(), which is nearer in scope
                                EquipmentFragment.this.getData();
                            }
                        });
                    }
                });
                return groupDeviceVH;
            }
        };
        recyclerEquipment.setAdapter(baseAdapter);
        // A shared device added from the clipboard (App) is announced with this event.
        equipmentSubscription = RxBus.get().tObservable(DeviceEquipmentInfo.class).subscribe(new SilentSubscriber<DeviceEquipmentInfo>() {
            @Override
            public void onNext(DeviceEquipmentInfo info) {
                getData();
            }
        });
    }

    @Override
    public void getData() {
        // The group request and the unread request run independently, and either answer may come
        // back first.
        requestDevice.getDeviceAbnormalListByGroup("", new MySubscriber<List<DeviceGroupInfo>>() {
            @Override
            protected void onResp(List<DeviceGroupInfo> lstGroup) {
                super.onResp(lstGroup);
                // Example: an empty list shows layDeviceEmpty and hides the list; three groups do
                // the reverse.
                layDeviceEmpty.setVisibility(lstGroup.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerEquipment.setVisibility(lstGroup.size() > 0 ? View.VISIBLE : View.GONE);
                baseAdapter.resetData(lstGroup);
                baseAdapter.notifyDataSetChanged();
            }
        });

        // Errors are ignored here, so a failed count leaves the red dot as it was.
        requestBase.getUnreadMessages("notice", new SilentSubscriber<UnreadMessageBean>() {
            @Override
            public void onNext(UnreadMessageBean unreadMessageBean) {
                ivRedTip.setVisibility(unreadMessageBean.getTotal() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onFragmentVisibleLoadData() {
        // Reloading on every showing is what brings the new order in after a return from
        // DeviceSortingActivity while this tab is selected.
        getData();
    }

    @Override
    public void onDestroy() {
        // The subscription is still null if the tab was never shown, because it is only created on
        // the first showing.
        if (equipmentSubscription != null) {
            equipmentSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tab_equipment;
    }

    @OnClick(R.id.laySearch)
    public void onViewClicked() {
        SearchActivity.start(getBaseActivity(), SearchActivity.Extrance_MAIN_EQUIPMENT, "");
    }

    @OnClick(R.id.layMsg)
    public void onClickMsg() {
        MessageListActivity.entrance(mContext);
    }

    @OnClick(R.id.btnAddDevice)
    public void onAddDevice() {
        CaptureActivity.start(getActivity(), false);
    }
}
