/*
 * Stores a successful login's id, token, user name, full record and logged-in flag in AppManager.
 * It then opens the stockpile add-device screen when the login carries both a valid admin id and a
 * valid admin name, and the main screen otherwise.
 */
package com.belnovex.boxmanager.util;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.stockpile.acitivty.AddDevictForStockpileActivity;

public class LoginUtil {

    public static void saveLoginInfo(BaseActivity activity, LoginInfo loginInfo) {
        AppManager.setUserId(loginInfo.getId());
        AppManager.setTokenId(loginInfo.getToken());
        AppManager.setUserName(loginInfo.getUsername());
        AppManager.setLoginInfo(loginInfo);
        AppManager.setIsLogin(true);
        if(StringUtil.isValid(loginInfo.getAdminId()) && StringUtil.isValid(loginInfo.getAdminName())){
            AddDevictForStockpileActivity.entrance(activity);
        } else {
            MainActivity.start(activity);
        }

    }
}
