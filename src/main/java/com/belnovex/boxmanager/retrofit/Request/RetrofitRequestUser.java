/*
 * Wraps the account endpoints of RetrofitServiceUser for screens built on BaseActivity. Every
 * method calls one service method and composes TransformUtils.netSchedulers(). Four of them
 * (login, phone check, find-password code and password reset) return that Observable. The rest
 * also compose TransformUtils.handleNetwork with the stored activity and subscribe the caller's
 * Subscriber on the spot. Both pieces of state, the service proxy and the activity, are fixed in
 * the constructor and shared by all calls.
 */
package com.belnovex.boxmanager.retrofit.Request;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.retrofit.RetrofitHelperUser;
import com.belnovex.boxmanager.retrofit.TransformUtils;
import com.belnovex.boxmanager.retrofit.service.RetrofitServiceUser;

import rx.Observable;
import rx.Subscriber;

public class RetrofitRequestUser {
    private RetrofitServiceUser userService;
    BaseActivity mContext;
    /**
     * Builds the service proxy from the RetrofitHelperUser singleton each time an instance is
     * made; the activity is kept only to be handed to handleNetwork.
     */
    public RetrofitRequestUser(BaseActivity context) {
        userService = RetrofitHelperUser.getInstance().create(RetrofitServiceUser.class);
        this.mContext = context;
    }

    //登录
    public Observable<LoginInfo> userLogin(String phonenumber,String password,String registrationId) {
        // Platform is sent as the fixed literal "Android" between password and registrationId; no
        // handleNetwork step is applied, so the caller that subscribes handles errors itself.
        return userService.userLogin(phonenumber,password,"Android",registrationId)
                .compose(TransformUtils.netSchedulers());
    }

    //获取手机验证码
    public void getRegisterCode(String phonenumber, Subscriber subscriber) {
        // The Subscription returned by subscribe is dropped, so a caller that needs to cancel must
        // unsubscribe the Subscriber it passed in; the same holds for every void method here.
        userService.getRegisterCode(phonenumber)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    //获取找回密码验证码
    public void getRetrievePasswordCode(String phonenumber, Subscriber subscriber) {
        userService.getRetrievePasswordCode (phonenumber)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //获取短信验证码
    public void getSMSCode(String phonenumber ,Subscriber subscriber) {
        userService.getCode(phonenumber)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);

    }

    /**
     * Like userLogin, returns the scheduled Observable without handleNetwork.
     */
    public Observable<BaseBean> verifyPhone(String phoneNumber) {
        return userService.verifyPhone(phoneNumber)
                .compose(TransformUtils.netSchedulers());
    }

    //找回：获取手机验证码
    public Observable<BaseBean> getFindPasswordCode(String phoneNumber) {
        return userService.getFindPasswordCode(phoneNumber)
                .compose(TransformUtils.netSchedulers());
    }

    /**
     * Service argument order matches this method's: phone, new password, then check code.
     */
    public Observable<BaseBean> getFindPassword(String phonenumber, String password, String checkCode) {
        return userService.findPassword(phonenumber, password, checkCode)
                .compose(TransformUtils.netSchedulers());
    }

    //修改密码
    public void changePassword(String oldPasswd, String newPasswd, Subscriber subscriber) {
        userService.changePasswd(oldPasswd,newPasswd)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //注册，手机号同时作为昵称提交
    public void register(String phonenumber, String password, String checkCode, String unionid, String registrationId,Subscriber subscriber) {
        // Argument order differs from this method's: registrationId goes before the phone number's
        // second use, followed by the fixed literals "WECHAT_APP_ID", the unionid and "CM".
        userService.register(phonenumber, password, checkCode,registrationId,phonenumber,"WECHAT_APP_ID",unionid,"CM")
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //注销
    public void logout(Subscriber subscriber) {
        userService.logout()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //获取APP的二维码
    public void appQrCode(Subscriber subscriber) {
        userService.appQrcode()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //设置里面获取userInfo
    public void  getUserInfo(Subscriber subscriber){
        userService.toUserDetails()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //更新用户信息
    public void  updateUser( String nickName,String phoneNumber,Subscriber subscriber){
        // Sends nickname before phone number, the same order as this method's parameters.
        userService.updateUserInfo(nickName,  phoneNumber)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * 微信登录
     * @param openId
     * @param registrationId
     * @param subscriber
     */
    public void wechatLogin(String openId,String registrationId,Subscriber subscriber) {
        // openId is passed last, after the "Android" literal and registrationId, unlike this
        // method's parameter order.
        userService.wechatLogin("Android",registrationId,openId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    //微信登陆并且绑定手机号已经注册
    public void bindWechatHasBeenRegisted(String openId, String phoneNumber, String checkCode, String registrationId,Subscriber subscriber) {
        // Reorders the arguments for the service: phone and check code first, then the
        // "WECHAT_APP_ID" literal, openId, "Android", registrationId and "CM".
        userService.bindWechatHasBeenRegisted(phoneNumber,checkCode,"WECHAT_APP_ID",openId,"Android",registrationId,"CM")
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void bindWechat( String unionid,Subscriber subscriber) {
        // Only the unionid comes from the caller; the app-id field is the fixed literal
        // "WECHAT_APP_ID".
        userService.bindWechat(unionid,"WECHAT_APP_ID")
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * 刷新Token
     * @param rawToken
     * @param subscriber
     */
    public void refreshToken(String rawToken, Subscriber subscriber) {
        // rawToken is forwarded exactly as given, so any preparation of the token is left to the
        // caller.
        userService.refreshToken(rawToken)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    /**
     * 微信取消绑定
     * @param subscriber
     */
    public void unbindWechat( Subscriber subscriber) {
        userService.unbindWechat()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    //获取用户信息
    public void getUserVerification(String ver, Subscriber subscriber) {
        userService.getUserVerification(ver)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void checkBindWx(String phoneNumber, String checkCode, Subscriber subscriber) {
        // Sends only phone and check code, with no registrationId or platform literal, unlike
        // bindWechatHasBeenRegisted.
        userService.checkBindWx(phoneNumber, checkCode)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
}
