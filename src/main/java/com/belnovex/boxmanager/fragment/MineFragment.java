package com.belnovex.boxmanager.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.ChoiceDeviceForChargeActivity;
import com.belnovex.boxmanager.activity.DeviceGroupManagerActivity;
import com.belnovex.boxmanager.activity.MySceneActivity;
import com.belnovex.boxmanager.activity.PersonalCenterActivity;
import com.belnovex.boxmanager.activity.ServiceActivity;
import com.belnovex.boxmanager.activity.SettingActivity;
import com.belnovex.boxmanager.bean.UserInfoBean;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.ImageUrlUtil;
import com.belnovex.boxmanager.util.TaobaoUtil;

/**
 * Shows the user's avatar and name, reloaded each time the tab becomes visible, and routes the
 * menu clicks.
 */
public class MineFragment extends BaseLazyFragment {
    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.layApplicationScene)
    RelativeLayout layApplicationScene;


    /**
     * Nothing runs here; data loads through onFragmentVisibleLoadData on every visibility.
     */
    @Override
    public void onFragmentFirstVisible() {
    }


    @Override
    public void getData() {
        requestUser.getUserInfo(new MySubscriber<UserInfoBean>() {
            @Override
            protected void onResp(UserInfoBean userInfoBean) {
                // The user info is saved before any view update, so it is stored even when no
                // avatar is loaded.
                AppManager.saveUserInfo(userInfoBean);
                // The avatar loads only when isImageUrl accepts the URL; otherwise the layout's
                // image stays. The placeholder and error images are both my_icon_head, so a failed
                // load shows the default head.
                if (ImageUrlUtil.isImageUrl(userInfoBean.getImg())) {
                    RequestOptions options = RequestOptions
                            .circleCropTransform()
                            .placeholder(R.mipmap.my_icon_head)
                            .error(R.mipmap.my_icon_head);
                    Glide.with(mContext).load(userInfoBean.getImg()).apply(options).into(ivUserIcon);
                }
                // An empty or null username falls back to getTele().
                if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                    tvUserName.setText(userInfoBean.getUsername());
                } else {
                    tvUserName.setText(userInfoBean.getTele());
                }

            }
        });
    }

    @Override
    protected void onFragmentVisibleLoadData() {
        getData();
    }


    @OnClick({R.id.ivSetting, R.id.ivUserIcon, R.id.layGroupSetting, R.id.layShop, R.id.tvUserName, R.id.layRecharge, R.id.layApplicationScene, R.id.layHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                SettingActivity.start(mContext);
                break;
            case R.id.ivUserIcon:
            // The avatar and the name open the same screen.
            case R.id.tvUserName:
                PersonalCenterActivity.entrance(mContext);
                break;
            case R.id.layGroupSetting:
                DeviceGroupManagerActivity.start(mContext,DeviceGroupManagerActivity.mine_group);
                break;
            case R.id.layShop:
                TaobaoUtil.gotoShop(getBaseActivity());
                break;
            case R.id.layRecharge:
                ChoiceDeviceForChargeActivity.entrance(mContext);
                break;
            case R.id.layApplicationScene:
                //我的场景
                MySceneActivity.entrance(getBaseActivity());
                break;
            case R.id.layHelp:
                ServiceActivity.entrance(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tab_mine;
    }

}
