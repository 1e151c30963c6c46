/*
 * Collects app-wide constants: request codes for activity results, input length limits, status
 * strings, intent extra keys, message type keys and, in the nested Fuction class, the relative
 * request paths for server calls. Most members are static finals. QRCODE_DATA and mainNeedReload
 * are static but not final, so they act as process-wide mutable state that any code can change.
 */
package com.belnovex.boxmanager.manager;

public class Constants {

	/**
	 * The three codes are all different, so a result handler can tell these requests apart by
	 * code.
	 */
	public static final int REQUEST_SCAN = 1001;
	public static final int REQUEST_LOGIN = 1002;
	public static final int REQUEST_CALENDAR = 2001;
	

	/**
	 * Character limits: 16 for passwords and 6 for verification codes.
	 */
	public static final int MAX_PASSWORD_LENGTH = 16;
	public static final int MAX_VERIFYCODE_LENGTH = 6;

	/**
	 * These status values are Strings, not ints, so they must be compared with equals against 1, 0
	 * and -1 as text.
	 */
	public static final String Enable = "1";
	public static final String disEnable = "0";
	public static final String error = "-1";
	/**
	 * Not final despite its constant style; reassigning it changes the key for every later reader
	 * in the process.
	 */
	public static String QRCODE_DATA = "qrcode_data";

	public static final int DEVICE_CATEGORY_INIT = -99999;
	public static final int DEVICENAME_MAXCOUNT = 9;
	public static final int SCENENAME_MAXCOUNT = 9;
	public static final int MAINWIN_MAX_DEVICE = 10;
	/**
	 * Sender and receiver must use the same constant, since a mistyped literal key would simply
	 * find no value.
	 */
	public static final String EXTRA_JSON = "json";
	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_IMAGE_URL = "image_url";
	public static final String EXTRA_ID = "id";
	/**
	 * Mutable and not volatile, so a write from one thread is not guaranteed to be visible to a
	 * reader on another.
	 */
	public static boolean mainNeedReload =false;
	

    /**
     * Message type keys are plain strings matched by exact value, so spellings such as titel and
     * the hyphenated lng-lat-set must be kept exactly; lng-lat-set and lng-lat are two separate
     * keys.
     */
    public static final String msg_type_temperature = "temperature"; //温度
    public static final String msg_type_offset = "offset"; //温度偏移
    public static final String msg_type_humidity = "humidity"; //湿度
    public static final String msg_type_electric  = "electric"; //电流
    public static final String msg_type_power = "power"; //电压
    public static final String msg_type_scene = "scene"; //情景模式
    public static final String msg_type_lng_lat = "lng-lat-set"; //初始经纬度
    public static final String msg_type_lng_lat_new = "lng-lat"; //最新经纬度
    public static final String msg_type_titel = "titel"; //主机名称
    public static final String msg_type_offline  = "offline"; //主机离线
    public static final String msg_type_maturity = "maturity";
    public static final String msg_type_frequency = "frequency";
    public static final String msg_type_img = "img";


	/**
	 * This is an inner, non-static class, but its String fields are compile-time constants, so
	 * they are reached as Constants.Fuction.F_Login without any instance.
	 */
	public class Fuction {

		/**
		 * Each value is a relative path with no leading slash, starting with either p/ or v/.
		 */
		public static final String F_Login = "p/login";
		public static final String F_WxLogin = "p/wxLogin";
        public static final String F_Register = "p/register";
        public static final String F_GetCode = "p/getCode";
		public static final String F_Logout = "v/logout";

        public static final String F_RegisterCode = "p/getRegisterCode";
        /**
         * F_RetrievePasswordCode and F_getRetrievePasswordCode hold the same path, as do
         * F_VerifyPhone and F_getUserVerification; editing one of a pair leaves the other
         * unchanged.
         */
        public static final String F_RetrievePassword = "p/retrievePassword";
        public static final String F_RetrievePasswordCode = "p/getRetrievePasswordCode";
        public static final String F_VerifyPhone = "p/getUserVerification";

        public static final String F_AddDevice = "v/addDevice";
        public static final String F_BindDevice = "v/bindDevice";
        public static final String F_GetDeviceList = "v/getCmDeviceVOList";
        public static final String F_GetDeviceItem = "v/getDeviceItem";
        public static final String F_GetGroupDeviceList = "v/getCmDeviceList";
        /**
         * Holds the same path as F_DEVICE_REPORT further down.
         */
        public static final String F_GetDeviceReport ="v/getDeviceReport";//数据报表

        /**
         * Token refresh uses a p/ path.
         */
        public static final String F_RefreshToken = "p/refresh";
		public static final String F_AppQrcode = "p/toDownload";
		public static final String F_GetNoReadMessage = "v/getNoReadMessage";
		public static final String F_GetMessageList = "v/getMessageList";
		public static final String F_GetMessageDetail = "v/getMessageDetail";
		public static final String F_UpdateAllMessage = "v/updateAllMessage";
		public static final String F_UpdateMessage = "v/updateMessage";
		public static final String F_Updatauser ="v/updataUser";// 修改用户信息
		public static final String F_saveManage ="v/saveManage";//添加经销商
		public static final String F_getManageList = "v/getManageList";
		public static final String F_ChangePasswd = "v/upPassword"; // 修改密码
		public static final String F_Opinion ="v/opinion";//反馈

        public static final String F_Verification ="v/verification";//检查设备是否存在

        public static final String F_UploadDeviceImg ="v/saveDeviceImg";//上传设备图片地址
        public static final String F_EditDevice ="v/editDevice";//编辑设备信息


        public static final String F_UploadImg = "v/uploadImg"; //上传图片
        public static final String F_UpImg = "v/upImg"; //服务器图片

        public static final String F_getRetrievePasswordCode = "p/getRetrievePasswordCode";
        /**
         * Same path as F_VerifyPhone above.
         */
        public static final String F_getUserVerification = "p/getUserVerification"; //检查手机号是否已注册

        public static final String F_getDeviceSet = "v/getDeviceSet"; //获取设备参数设置
        public static final String F_saveDeviceAlarm = "v/saveDeviceAlarm"; //修改设备参数设置
        public static final String F_saveDeviceFrequency = "v/saveDeviceFrequency"; //修改设备频率
        public static final String F_saveDeviceOffset = "v/saveDeviceOffset"; //修改设备温度偏移
        /**
         * F_getDeviceAlarm here and F_GetDeviceAlarm further down both hold v/getDeviceAlarm;
         * their names differ only in the case of the first letter after F_.
         */
        public static final String F_getDeviceAlarm = "v/getDeviceAlarm"; //设备警报参数
        public static final String F_GetCmDeviceDetail = "v/getCmDeviceDetail"; //设备详细
        public static final String F_GetCmDeviceDetailMessage = "v/getCmDeviceDetailMessage"; //设备详细
        public static final String F_GetCmBuyerList = "v/getCmBuyerList"; //获取用户列表
        public static final String F_GetCmRoom = "v/getCmRoom"; //获取房间
        public static final String F_delCmRoom = "v/delCmRoom"; //删除房间
        public static final String F_GetCmSalerList = "v/getCmSalerList"; //修改房间客商关联信息
        public static final String F_SaveCmRoom = "v/saveCmRoom"; //保存房间信息
        /**
         * Same path as F_saveDeviceSort further down.
         */
        public static final String F_SaveDeviceSorting = "v/saveDeviceSort"; //保存排序
        public static final String F_GetDeviceLngLatReport = "v/getDeviceLngLatReport"; //获取最新经纬度等信息
        public static final String F_GetDeviceDetail = "v/getDeviceDetail"; //获取主机信息
        public static final String F_EditDeviceLngLat = "v/editDeviceLngLat";//编辑设备经纬度信息
        public static final String F_GetDefrost = "v/getDefrost";//获取主机化霜参数
        public static final String F_EditDefrost = "v/editDefrost";//编辑设备化霜参数


        /**
         * Binding and unbinding with a password use two separate paths.
         */
        public static final String F_IntoBinding ="v/intoBinding";//绑定密码
        public static final String F_OutBinding ="v/outBinding";//解绑密码

        /**
         * Same path as F_GetDeviceReport.
         */
        public static final String F_DEVICE_REPORT ="v/getDeviceReport";//设备报告
        public static final String F_DEVICE_ALARM_DAY ="v/getCmDeviceAlarmDay";//设备报警
        public static final String F_checkBindWx ="p/checkBindWx";
        public static final String F_getShareUrl ="v/getShareUrl";

        public static final String F_PayItem ="v/payItem";//获取价格

        public static final String F_ShareDevice ="v/shareDevice";//设备分享

        public static final String F_GetDeviceAlarm ="v/getDeviceAlarm";//获取设备报警

        public static final String F_ToUserDetails ="v/toUserDetails";//获取用户详情
        /**
         * Fetching the renewal service list uses a p/ path, unlike F_PayItem just above.
         */
        public static final String F_GetRenewItem ="p/getRenewItem";//获取续费服务列表
        public static final String F_HOME_PAGE ="v/getHomePage";//首页
        public static final String F_GetVerision ="p/getVersion";//获取最新版本号


        public static final String F_saveDeviceTitle ="v/saveDeviceTitle";//修改设备名称
        public static final String F_saveDeviceRoom ="v/saveDeviceRoom";//修改设备房间
        public static final String F_cleanDevice ="v/cleanDevice";//清除设备
        public static final String F_saveDeviceSort ="v/saveDeviceSort";//保存设备排序
        public static final String F_saveDeviceScene ="v/saveDeviceScene";//修改设备情景模式

        public static final String F_deleteDevice ="v/deleteDevice";//删除设备

        public static final String F_cleanDeviceImg ="v/cleanDeviceImg";//删除图片

        public static final String F_GetDict ="p/getDict";//获取字典

         public static final String F_SELECTLIKE ="v/selectLike";

        public static final String F_GetSceneList ="v/getSceneList";//获取情景模式列表
        public static final String F_checkDevice ="v/checkDevice";//修改/添加时检测序列号
        public static final String F_DeleteScene ="v/deleteScene";//删除情景模式
        public static final String F_saveScene ="v/saveScene";//保存情景模式
        public static final String F_CheckScene ="v/checkScene";//检测别名是否已存在

        /**
         * Binding for a signed-in user uses a v/ path, while binding an already registered user
         * uses a p/ path.
         */
        public static final String F_BindWechat ="v/userToWx";//绑定微信
        public static final String F_BindWechatRegistedUser ="p/userBindWx";//已注册用户绑定微信
        public static final String F_UnbindWechat ="v/untyingWx";//解绑微信
    }

}
