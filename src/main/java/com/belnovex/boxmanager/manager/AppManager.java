/*
 * Holds the signed-in session and app-wide environment details in static fields, backed by
 * SharedPreferencesUtil so they survive process restarts. onCreate must run before any
 * preference-backed accessor, since it creates sharedPreferencesUtil, which those accessors
 * dereference. It also restores login state, records the OS and app version strings, and starts
 * log output. Setters write both the static field and preferences, while the token and user-name
 * getters fall back to preferences when the field is empty. logout and logoutLocal clear the same
 * fields and keys; logout does it inside the server logout callback, while logoutLocal does it at
 * once.
 */
package com.belnovex.boxmanager.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.bean.UserInfoBean;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;
import com.belnovex.boxmanager.retrofit.RetrofitHelperUser;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.LogUtil;
import com.belnovex.boxmanager.util.SharedPreferencesUtil;
import com.belnovex.boxmanager.wxapi.ACCESS_TOKEN_helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppManager {
    private static SharedPreferencesUtil sharedPreferencesUtil;

    public static final long DEFAULT_TIMEOUT = 10;

    /**
     * Restored in onCreate and changed only through setIsLogin or the two logout methods.
     */
    private static boolean isLogin;
    /**
     * Kept in memory only, so it is false again in every new process.
     */
    private static boolean isNettyServiceRun;

    private static String tokenId;
    private static String userId;
    private static String userName;
    /**
     * Memory only; it is not written to preferences.
     */
    private static String sn;// 已绑定sn码

    private static Context mContext;
    private static String devSystemVersion = "";// 操作系统版本
    private static String clientAgent = "";// 客户端版本

    public static void onCreate(Context context) {
        mContext = context;
        // Network logging in RetrofitHelperUser is switched off on every start.
        RetrofitHelperUser.networkLogEnable = false;

        devSystemVersion = "Android " + Build.VERSION.RELEASE;

        boolean loginStatus = false;
        sharedPreferencesUtil = new SharedPreferencesUtil(mContext);
        loginStatus = (boolean) sharedPreferencesUtil.getSharedPreference(SharedPreferencesUtil.KEY_LOGIN_STATUS, false);
        // A stored true flag is not enough on its own; the stored token must also be non-empty, or
        // login is set to false and that false is written back to preferences.
        if (loginStatus && sharedPreferencesUtil.getSharedPreference(SharedPreferencesUtil.KEY_TOKEN, "").toString().length() > 0) {
            // setIsLogin, setTokenId and setUserId each write their value back, so restoring
            // rewrites the keys it just read.
            setIsLogin(true);
            setTokenId(sharedPreferencesUtil.getSharedPreference(SharedPreferencesUtil.KEY_TOKEN, "").toString());
            setUserId(sharedPreferencesUtil.getSharedPreference(SharedPreferencesUtil.KEY_USERID, "").toString());
        } else {
            setIsLogin(false);
        }
        Log.i("APPLICATION", "isLogin=" + isLogin);

        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup throws, clientAgent keeps its empty default.
            clientAgent = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // /////////////////////log/////////////////////////////
        LogUtil.initLogOutput(context);
    }

    public static String getUserName() {
        // A null or empty name causes a preference read on every call until a non-empty name is
        // stored.
        if (TextUtils.isEmpty(userName)) {
            userName = sharedPreferencesUtil.getStringValue(SharedPreferencesUtil.KEY_USERNAME, "");
            return userName;
        }
        return userName;
    }

    public static void setUserName(String user_name) {
        userName = user_name;
        sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_USERNAME, userName);
    }

    /**
     * 是否看过宝典了
     */
    public static boolean hasShowRookieGuide() {
        // Returns false when the key was never written.
        return (boolean) sharedPreferencesUtil.getSharedPreference(SharedPreferencesUtil.KEY_ROOKIE_GUIDE, false);
    }

    /**
     * 标记已经看过了
     */
    public static void setReadedGuide() {
        sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_ROOKIE_GUIDE, true);
    }


    public static LoginInfo getLoginInfo() {
        String bean = (String) sharedPreferencesUtil.getSharedPreference(SharedPreferencesUtil.KEY_LOGIN_BEAN, "");

        // Reverses setLoginInfo, turning Base64 text into bytes and then into a deserialised
        // object. With nothing stored the byte stream is empty, ObjectInputStream throws
        // EOFException and null is returned; the cast also requires the stored object to be a
        // LoginInfo.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                Base64.decode(bean.getBytes(), Base64.DEFAULT));
        ObjectInputStream objectInputStream;
        Object obj = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            obj = objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            obj = null;
        }
        return (LoginInfo) obj;
    }

    /**
     * LoginInfo must be Serializable, or writeObject throws NotSerializableException, an
     * IOException that is only printed and leaves any earlier stored value in place.
     */
    public static void setLoginInfo(LoginInfo beanInfo) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(beanInfo);
            // Base64.DEFAULT inserts line breaks, which the decode with the same flag in
            // getLoginInfo accepts.
            String bean = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_LOGIN_BEAN, bean);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static Context getContext() {
        return mContext;
    }

    public static String getDevSystemVersion() {
        return devSystemVersion;
    }

    public static String getClientAgent() {
        return clientAgent;
    }

    public static boolean IsLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean login) {
        isLogin = login;
        sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_LOGIN_STATUS, isLogin);
    }

    /**
     * After a logout the field is null and the preference key has been removed, so this returns an
     * empty string.
     */
    public static String getTokenId() {
        if (TextUtils.isEmpty(tokenId)) {
            tokenId = sharedPreferencesUtil.getStringValue(SharedPreferencesUtil.KEY_TOKEN, "");
            return tokenId;
        }
        return tokenId;
    }

    public static void setTokenId(String tid) {
        tokenId = tid;
        sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_TOKEN, tokenId);
    }

    public static void setUserId(String uid) {
        userId = uid;
        sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_USERID, userId);
    }

    /**
     * There is no preference fallback: the value is null until onCreate restores a logged-in
     * session or setUserId is called.
     */
    public static String getUserId() {
        return userId;
    }

    public static boolean isNettyServiceRun() {
        return isNettyServiceRun;
    }

    public static void setIsNettyServiceRun(boolean isNS) {
        isNettyServiceRun = isNS;
    }

    public static String getSn() {
        return sn;
    }

    public static void setSn(String Sn) {
        sn = Sn;
    }

    /**
     * The body is empty, so calls have no effect.
     */
    public static void PrintLog(String s, String s1) {
    }


    /**
     * 退出登录
     */
    public static void logout(BaseActivity mContext) {
        // All clearing happens inside onResp, so the session stays in place unless the subscriber
        // reaches onResp.
        new RetrofitRequestUser(mContext).logout(new MySubscriber() {
            @Override
            protected void onResp(Object o) {
                super.onResp(o);
                isLogin = false;
                tokenId = null;
                userId = null;

                // The rookie-guide flag is not removed, so the guide stays marked as read after
                // logout.
                sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_TOKEN);
                sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_USERNAME);
                sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_USERID);
                sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_LOGIN_STATUS);
                sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_LOGIN_BEAN);
                // Passing null clears both the cached bean and the stored user-info JSON.
                saveUserInfo(null);

                new ACCESS_TOKEN_helper(mContext).removeAll();
                // 清除桌面角标
                ShortcutBadger.removeCount(mContext);
                // 清空activity堆积列表
                ActivityUtil.finishAllActivities();
                // 回到登陆界面
                LoginActivity.start(mContext);
            }
        });
    }
    /**
     * 本地清除信息
     */
    public static void logoutLocal(BaseActivity mContext) {
        // Runs the same clearing sequence as logout's onResp, immediately and without contacting
        // the server.
        isLogin = false;
        tokenId = null;
        userId = null;

        sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_TOKEN);
        sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_USERNAME);
        sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_USERID);
        sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_LOGIN_STATUS);
        sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_LOGIN_BEAN);
        saveUserInfo(null);

        new ACCESS_TOKEN_helper(mContext).removeAll();
        new ACCESS_TOKEN_helper(mContext).removeAll();
        // 清除桌面角标
        ShortcutBadger.removeCount(mContext);
        // 清空activity堆积列表
        ActivityUtil.finishAllActivities();
        // 回到登陆界面
        LoginActivity.start(mContext);
    }


    /**
     * In-memory cache, filled only by setUserInfoBean or saveUserInfo and not by getUserInfoBean.
     */
    private static UserInfoBean userInfoBean;

    /**
     * 获取用户信息
     */
    public static UserInfoBean getUserInfoBean() {
        if (userInfoBean != null) {
            return userInfoBean;
        }
        // While the cache is null, the stored JSON is parsed on every call and a new object is
        // returned each time.
        String userInfoJson = sharedPreferencesUtil.getStringValue(SharedPreferencesUtil.KEY_USER_INFO, "");
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userInfoJson, UserInfoBean.class);
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        // Memory only; saveUserInfo also persists the bean.
        AppManager.userInfoBean = userInfoBean;

    }

    public static void saveUserInfo(UserInfoBean infoBean) {
        setUserInfoBean(infoBean);
        // A null bean removes the stored JSON, so later reads return null once the cache is also
        // null.
        if (infoBean != null) {
            sharedPreferencesUtil.put(SharedPreferencesUtil.KEY_USER_INFO, new Gson().toJson(infoBean));
        } else {
            sharedPreferencesUtil.remove(SharedPreferencesUtil.KEY_USER_INFO);
        }
    }

}
