/*
 * Turns a failure from a request pipeline into feedback for the user. An ApiException is sorted by
 * its server error code: an expired token opens a re-login dialog or the login screen, some codes
 * stay quiet, and the rest show their own message. Transport and JSON-parsing failures show the
 * shared network message, and any other throwable shows a generic failure text. Toasts are only
 * raised when the caller is on the main thread, which isInUIThread decides.
 */
package com.belnovex.boxmanager.retrofit;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.stream.MalformedJsonException;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorManager {

    /**
     * Shared text for transport and malformed-JSON failures; the embedded newline splits it over
     * two lines in the toast.
     */
    public static final String COMMON_TEXT = "您的网络好像不太给力,\n请稍后再试";

    /**
     * The silent flag only matters for the device-error code; every other branch ignores it.
     */
    public static void doOnError(final Context context, Throwable e, boolean silent) {
        if(e instanceof ApiException){
            switch (((ApiException) e).getCode()){
                // Expired or invalid token: the user must sign in again.
                case HttpResponseFunc.ERROR_CODE_TOKEN_OVERDUE:
                    // With an activity on top, a dialog is attached to it and its OK button clears
                    // the local login through AppManager.logoutLocal.
                    if(ActivityUtil.getTopActivity() != null){
                        final BaseActivity activity = (BaseActivity) ActivityUtil.getTopActivity();
                        final MyAlertDialog dialog = new MyAlertDialog(activity, "账号异常", activity.getString(R.string.account_expired));
                        dialog.setButton("重新登录", "");
                        dialog.setListener(new MyAlertDialog.DialogCallBack() {
                            @Override
                            public void clickOk() {
                                AppManager.logoutLocal(activity);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                        dialog.showDialog();
                        dialog.setoutsideCancel(false);
                    } else{
                        // With no activity to host a dialog, the login screen is started from the
                        // given context and the login flag is cleared directly.
                        LoginActivity.start(context);
                        AppManager.setIsLogin(false);
                    }
                    break;
                case HttpResponseFunc.ERROR_CODE_DEVICE_ERROR://自定义设备端错误
                    if(!silent){
                        ((BaseActivity)context).showToast(e.getMessage());
                    }
                    break;
                // These four codes give no feedback from here.
                case HttpResponseFunc.ERROR_CODE_WECHAT_NO_REGISTERED:
                case HttpResponseFunc.ERROR_CODE_FAILD_REFRESH_TOKEN:
                case HttpResponseFunc.ERROR_CODE_FAILD_ALREADY_REGISTED:
                case HttpResponseFunc.ERROR_CODE_PASSWORD_ERROR:
                    break;
                default:
                    // Fallback for any other code, such as the 00001 to 00005 codes: the server
                    // message is shown only if it is non-empty and the call is on the main thread;
                    // off the main thread nothing is shown.
                    if(!e.getMessage().isEmpty() && isInUIThread()){
                        if(context instanceof BaseActivity){
                            ((BaseActivity) context).showToast(e.getMessage());
                        } else{
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        } else if(e instanceof HttpException || e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof MalformedJsonException){
            // Like the generic branch below, this needs context to be a BaseActivity and shows
            // nothing off the main thread.
            if(isInUIThread()) ((BaseActivity) context).showToast(COMMON_TEXT);
        } else{
            if(isInUIThread()) ((BaseActivity) context).showToast("请求失败，请稍后重试");
        }
    }

    /**
     * True only when the current thread's looper is the main looper; a thread with no looper gets
     * null from myLooper and so counts as off the UI thread.
     */
    private static boolean isInUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
