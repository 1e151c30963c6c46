/*
 * Base class for the app's screens. onCreate locks portrait and creates the three request helpers,
 * then baseConfig inflates the subclass layout, binds views and runs afterOnCreateBeforeInit
 * before initView, so initView can already use mContext, the loading window and the handler.
 * Toasts and the loading window are driven by messages to one main-looper handler, so showToast,
 * showLoading and hideLoading can be called from any thread. When runInterval returns true, a
 * one-second tick started in onStart calls onInterval on every registered IInterval. Title-bar,
 * fragment-switching and alert-dialog helpers round it out.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.fragment.BaseFragment;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestBase;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestDevice;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.IInterval;
import com.belnovex.boxmanager.util.SharedPreferencesUtil;
import com.belnovex.boxmanager.util.StatusbarUtil;
import com.belnovex.boxmanager.views.SmallLoadingWindow;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

public abstract class BaseActivity extends RxAppCompatActivity {

	/**
	 * Message codes handled by the handler built in afterOnCreateBeforeInit; other code can send
	 * them through getHandler.
	 */
	public static final int WHAT_SHOWLOADING = 0x1000;
	public static final int WHAT_HIDELOADING = 0x1001;
	public static final int WHAT_SHOWTOAST = 0x1002;
	public static final int WHAT_SHOWTOAST_LONG = 0x1003;


	/**
	 * 返回按钮
	 */
	@Nullable
	@BindView(R.id.ivBack)
	ImageView ivBack;

	/**
	 * 标题
	 */
	@Nullable
	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@Nullable
	@BindView(R.id.ivMenu)
	ImageView ivMenu;

	/**
	 * 返回的布局
	 */
	@Nullable
	@BindView(R.id.layBack)
	RelativeLayout layBack;


	/**
	 * Text button at the right of the title bar; setRightButton(String, ...) shows it and hides
	 * uiivRight.
	 */
	@Nullable
	@BindView(R.id.btnRight)
	TextView btnRight;

	@Nullable
	@BindView(R.id.uiivRight)
	ImageView uiivRight;
	/**
	 * 最外层的内容布局
	 */
	private View contentView;

	/**
	 * 用于销毁绑定数据的View
	 */
	private Unbinder unbinder;


	/**
	 * Set to this in afterOnCreateBeforeInit, for code that needs the activity itself rather than
	 * the application context.
	 */
	protected BaseActivity mContextAc;

	/**
	 * Application context, null until afterOnCreateBeforeInit runs.
	 */
	protected Context mContext;
	protected SmallLoadingWindow smallLoadingWindow; //小加载框

	/**
	 * Null until afterOnCreateBeforeInit, which is why every sender below checks it before use.
	 */
	private Handler handler; //全局Handler  handler在这里创建一次，其他地方不要创建

	/**
	 * Created in onCreate before the layout is set, so they exist by the time initView runs.
	 */
	public RetrofitRequestBase requestBase;
	public RetrofitRequestDevice requestDevice;
	public RetrofitRequestUser requestUser;

	/**
	 * False at start, true from onStop until onRestart, so subclasses can tell whether the screen
	 * is stopped.
	 */
	protected boolean bActivityStop;

	/**
	 * Listeners called once per tick by notifyIInterval; addIInterval skips one that is already
	 * present by equals.
	 */
	List<IInterval> cacheIInterval = new ArrayList<>();

	View viewNoValue;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with ActivityUtil; onDestroy calls removeActivity with it.
		ActivityUtil.addActivity(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestDevice = new RetrofitRequestDevice(this);
		requestUser = new RetrofitRequestUser(this);
		requestBase = new RetrofitRequestBase(this);
		baseConfig();
	}

	/**
	 * Order matters: views must be bound before afterOnCreateBeforeInit and initView, and
	 * afterOnCreateBeforeInit sets up the fields initView may use; an override has to keep this
	 * sequence.
	 */
	protected void baseConfig() {
		setContentView(getLayoutRes());
		unbinder = ButterKnife.bind(this);
		afterOnCreateBeforeInit();
		initView();
	}

	public abstract int getLayoutRes();

	public abstract void initView();

	/**
	 * 构造器之后，init之前，需要执行的方法
	 */
	protected void afterOnCreateBeforeInit() {
		mContext = getApplicationContext();
		mContextAc = this;
		smallLoadingWindow = new SmallLoadingWindow(this);
		/**
		 * 创建全局handler
		 */
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Runs on the main thread; msg.obj carries the toast text, and String.valueOf
				// turns a null message into the text "null".
				switch (msg.what) {
					//显示提示
					case WHAT_SHOWTOAST:
						showToast(String.valueOf(msg.obj),false);
						break;

					case WHAT_SHOWTOAST_LONG:
						showToast(String.valueOf(msg.obj),true);
						break;

					//显示加载框
					case WHAT_SHOWLOADING:
						// Without window focus the show request is not dropped: a copy is reposted
						// every 100 ms until focus arrives or a hide removes it. The copy is
						// needed because the handler recycles msg after this call returns.
						if (BaseActivity.this.hasWindowFocus()) {
							if (smallLoadingWindow != null && !smallLoadingWindow.isShowing()) {
								smallLoadingWindow.show(getRootView());
							}
						} else {
							handler.sendMessageDelayed(Message.obtain(msg), 100);
						}
						break;
					//隐藏加载框
					case WHAT_HIDELOADING:
						// Removes any show still waiting for focus, so a hide sent after a show is
						// not undone by the delayed retry.
						handler.removeMessages(WHAT_SHOWLOADING);
						if (smallLoadingWindow != null && smallLoadingWindow.isShowing()) {
							smallLoadingWindow.dismiss();
						}
						break;

					default:
						break;
				}
			}
		};
	}

	/**
	 * 用于显示提示框
	 * @param content
	 */
	private void showToast(String content,boolean lengthLong) {
		// Builds a centred toast from the app's own layout using the application context, so it
		// does not depend on this activity's window.
		Toast toast = new Toast(getApplicationContext());
		View  contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_toast_cumstomer, null);
		TextView tvMessage = contentView.findViewById(R.id.tvMessage);
		tvMessage.setText(content);
		toast.setView(contentView);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(lengthLong?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
		toast.show();
		//防止有可能出现相同情况的加载框
		if (smallLoadingWindow != null && smallLoadingWindow.isShowing()) {
			smallLoadingWindow.dismiss();
		}
	}

	/**
	 * 标题简化成 title
	 *
	 * @param titleRes 标题名字
	 */
	protected void initTitle(int titleRes) {
		initTitle(getString(titleRes));
	}

	/**
	 * 使用默认的布局，返回键为显示状态
	 *
	 * @param title 标题文字
	 */
	protected void initTitle(String title) {
		initTitle(title, true);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// If the stored login flag is true but AppManager reports no login, the user name and
		// token are copied back from preferences, with empty strings when a key is missing.
		SharedPreferencesUtil sp = new SharedPreferencesUtil(mContext);
		if ((boolean) sp.getSharedPreference(SharedPreferencesUtil.KEY_LOGIN_STATUS, false) && !AppManager.IsLogin()) {
			AppManager.setUserName(sp.getStringValue(SharedPreferencesUtil.KEY_USERNAME, ""));
			AppManager.setTokenId(sp.getStringValue(SharedPreferencesUtil.KEY_TOKEN, ""));
			AppManager.setIsLogin(true);
		}

	}

	/**
	 * 设置标题 返回键是否显示
	 *
	 * @param title      标题名字
	 * @param isShowBack 返回键是否显示
	 */
	protected void initTitle(String title, boolean isShowBack) {
		// Needs a layout with tvTitle and layBack; when back is hidden, the title gets a left
		// padding of title_bar_margin in place of the back area.
		tvTitle.setText(title);
		if (isShowBack) {
			layBack.setVisibility(View.VISIBLE);
			layBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.finish();
				}
			});
		} else {
			layBack.setVisibility(View.GONE);
			tvTitle.setPadding((int) getResources().getDimension(R.dimen.title_bar_margin), 0, 0, 0);
		}
	}

	protected void setRightButton(String btnName, OnClickListener onClickListener) {
		btnRight.setText(btnName);
		// An empty name hides the text button; the text and listener are set either way.
		if(btnName.length()<=0){
			btnRight.setVisibility(View.GONE);
		}else{
			btnRight.setVisibility(View.VISIBLE);
			uiivRight.setVisibility(View.INVISIBLE);
		}
		btnRight.setOnClickListener(onClickListener);
	}

	protected void setRightButton(int resId,OnClickListener onClickListener){
		// Only sets the drawable and listener; the image's visibility stays as the layout or an
		// earlier call left it.
		uiivRight.setImageDrawable(getResources().getDrawable(resId));
		uiivRight.setOnClickListener(onClickListener);
	}

	/**
	 * Subclasses return true to get the one-second IInterval tick; the default false means onStart
	 * starts nothing.
	 */
	protected boolean runInterval(){
		return false;
	}

	/**
	 * Calls every listener, then reposts itself 1000 ms later, so the tick keeps running through
	 * onStop until onDestroy removes it.
	 */
	Runnable intervalRunnable = new Runnable() {
		@Override
		public void run() {
			notifyIInterval();
			handler.postDelayed(this,1000);
		}
	};

	@Override
	protected void onRestart() {
		super.onRestart();
		bActivityStop = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// handler is checked because it is only created inside baseConfig.
		if (runInterval() && handler != null){
			// 避免多次 onStart 叠加出多个定时循环
			handler.removeCallbacks(intervalRunnable);
			handler.postDelayed(intervalRunnable,1000);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		bActivityStop = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The one-second tick ends with the screen.
		if (handler != null) {
			handler.removeCallbacks(intervalRunnable);
		}
		if (unbinder != null) {
			// After unbind the bound view fields are null.
			unbinder.unbind();
		}
		ActivityUtil.removeActivity(this);
	}


	@Override
	public void onBackPressed() {
		// Queues a hide of the loading window before the normal back handling.
		hideLoading();
		super.onBackPressed();
	}

	protected View getRootView() {
		// Looked up once and cached; android.R.id.content is the frame that holds the layout set
		// by setContentView.
		if (contentView == null) {
			contentView = getWindow().getDecorView().findViewById(android.R.id.content);
		}
		return contentView;
	}

	/**
	 * 显示提示
	 *
	 * @param message
	 */
	public void showToast(String message) {
		// Posted rather than shown directly so non-UI threads can call it; before the handler
		// exists the call is ignored.
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(WHAT_SHOWTOAST, message));
		}
	}


	/**
	 * 显示提示
	 *
	 * @param message
	 */
	public void showToastLong(String message) {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(WHAT_SHOWTOAST_LONG, message));
		}
	}


	public void hideLoading() {
		if (handler != null) {
			handler.sendEmptyMessage(WHAT_HIDELOADING);
		}
	}


	/**
	 * 显示加载框
	 */
	public void showLoading() {
		if (handler != null) {
			// The handler skips the show when the window is already showing, so repeated calls
			// give one loading window.
			handler.sendEmptyMessage(WHAT_SHOWLOADING);
		}
	}

	/**
	 * 设置全屏
	 */
	protected void setFullScreen() {
		// requestWindowFeature must come before setContentView, which baseConfig calls in
		// onCreate, so a subclass has to call this before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 解绑订阅
	 *
	 * @param subscription
	 */
	protected void unbindSubscription(Subscription subscription) {
		// Null or already-unsubscribed subscriptions are left alone.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	/**
	 * 供外部使用，避免创建新的handler
	 */
	public Handler getHandler() {
		return handler;
	}

	public void addIInterval(IInterval interval) {
		if (!cacheIInterval.contains(interval)){
			cacheIInterval.add(interval);
		}
	}

	public void removeIInterval(IInterval interval) {
		if (cacheIInterval.contains(interval)){
			cacheIInterval.remove(interval);
		}
	}

	public void removeAllInterval(){
		cacheIInterval.clear();
	}

	public void notifyIInterval(){
		// The loop runs over a copy, so a listener may remove itself inside onInterval
		// (CaptchaLayout does when its countdown ends).
		if (cacheIInterval != null){
			Iterator<IInterval> iterator = new ArrayList<>(cacheIInterval).iterator();
			while (iterator.hasNext()){
				iterator.next().onInterval();
			}
		}
	}

	/**
	 * 切换frag
	 *
	 * @param res
	 * @param fragment
	 */
	protected BaseFragment switchContent(int res, BaseFragment fragment, boolean isAddToBackStack) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace removes whatever fragments are in container res and adds this one;
		// commitAllowingStateLoss lets the switch happen even after state was saved, though such a
		// change can be lost on restore.
		transaction.replace(res, fragment);
		if (isAddToBackStack) {
			transaction.addToBackStack(null);
		}
		try {
			transaction.commitAllowingStateLoss();
		}catch (Exception e){
			// A failed commit is only logged; the fragment is still returned.
			Log.e("switchConentException",e.getMessage());
		}

		return fragment;
	}

	/**
	 * 简单的提示对话框
	 *
	 * @param activity
	 * @param content
	 * @param listener
	 */
	public void showAlert(BaseActivity activity, String content, MyAlertDialog.DialogCallBack listener) {
		showAlert(activity, content, true, listener);
	}

	public void showAlert(BaseActivity activity, String content, boolean needCancel, MyAlertDialog.DialogCallBack listener) {
		// Empty title and 确定 as the confirm text.
		showAlert(activity, "", content, "确定", needCancel, listener);
	}

	public void showAlert(BaseActivity activity, String title, String content, String confirm, boolean needCancel, MyAlertDialog.DialogCallBack listener) {
		MyAlertDialog dialog = new MyAlertDialog(activity, title, content);
		// needCancel false passes an empty cancel label instead of 取消.
		if (needCancel) {
			dialog.setButton(confirm, "取消");
		}else {
			dialog.setButton(confirm, "");
		}
		dialog.setListener(listener);
		dialog.showDialog();
	}

	public void showAlert(BaseActivity activity, String title, String content, String confirm, String cancel, MyAlertDialog.DialogCallBack listener) {
		MyAlertDialog dialog = new MyAlertDialog(activity, title, content);
		dialog.setButton(confirm, cancel);
		dialog.setListener(listener);
		dialog.showDialog();
	}

	public void showAlert(BaseActivity activity, String content, String confirm, String cancel, MyAlertDialog.DialogCallBack listener) {
		MyAlertDialog dialog = new MyAlertDialog(activity, "", content);
		dialog.setButton(confirm, cancel);
		dialog.setListener(listener);
		dialog.showDialog();
	}


	protected void changeStatusBarWhite() {
		// White status bar, with the text and icon colour flag of StatusbarUtil set to true.
		StatusbarUtil.setWindowStatusBarColor(this, R.color.white);
		StatusbarUtil.changeStatusBarTextImgColor(getWindow(), true);
	}
}
