/*
 * Device search screen. Text typed into the query field is debounced and sent through
 * requestDevice.deviceSelectLike; the results fill a RecyclerView, or an empty-state layout is
 * shown instead. initView builds the adapter, starts the search pipeline and shows the keyboard
 * after a delay. Tapping a result opens DeviceDetailActivity and closes this screen. searchKeyWord
 * is shared: the pipeline sets it for each query, and the result handler copies it onto each
 * returned bean.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceOptionBean;
import com.belnovex.boxmanager.util.RxBus;
import com.belnovex.boxmanager.util.SoftInputUtils;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.IClick;
import com.belnovex.boxmanager.views.recyclerview.VH.DeviceSearchVH;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {
    /**
     * Values for the "type" extra that start puts into the intent.
     */
    public static final int Extrance_MAIN_FRAGMENT = 1;
    public static final int Extrance_MAIN_EQUIPMENT = 2;
    public static final int Extrance_MESSAGE_LIST = 3;
    public static final int Extrance_MAIN_WARN = 4;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.edit_search)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.recyclerViewSearch)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;
    /**
     * The last non-empty query sent, or null after the field is emptied; it is copied onto every
     * bean in a non-empty result list.
     */
    private String searchKeyWord;
    private BaseAdapter<DeviceSearchVH, DeviceOptionBean> searchAdapter;

    public SearchActivity() {
    }

    /**
     * Opens the search screen with a fade transition, carrying type under "type" and title under
     * "data".
     */
    public static void start(Activity activity, int type, String title) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in_anim,R.anim.fade_out_anim);
    }

    @Override
    public void initView() {
        searchAdapter = new BaseAdapter<DeviceSearchVH, DeviceOptionBean>() {
            @NonNull
            @Override
            public DeviceSearchVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                DeviceSearchVH vh = new DeviceSearchVH(parent);
                vh.setiClick(new IClick<DeviceOptionBean>() {
                    @Override
                    public void onClick(int position, DeviceOptionBean data) {

                        // A tapped row opens the detail screen for that device's id and title,
                        // hides the keyboard and finishes this activity, so Back does not return
                        // to the search.
                        DeviceDetailActivity.entrance(SearchActivity.this, data.getId(), data.getTitle());
                        SoftInputUtils.closeKeyboard(SearchActivity.this);
                        finish();
                    }
                });
                return vh;
            }
        };

        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewSearch.setAdapter(searchAdapter);
        timeIntervalSearch();
        // The keyboard is shown through a delayed RxBus main-thread action with a delay argument
        // of 200, not directly inside initView.
        RxBus.get().doDelayActionInMain(new RxBus.RxBusCallBack<String>() {
            @Override
            public void onNext(String value) {
                SoftInputUtils.showKeyboard(SearchActivity.this, editQuery);
            }
        }, 200);
    }


    private void timeIntervalSearch() {

        // textChanges emits the current text on subscription. debounce passes a value only after
        // 500 ms without edits, and skip(1) drops the first value that gets through, normally that
        // initial text. switchMap unsubscribes from the previous request whenever a new query
        // arrives, so only the latest query's result reaches onNext.
        RxTextView.textChanges(editQuery).debounce(500, TimeUnit.MILLISECONDS).skip(1).
                switchMap(new Func1<CharSequence, Observable<List<DeviceOptionBean>>>() {
                    @Override
                    public Observable<List<DeviceOptionBean>> call(CharSequence value) {
                        // A non-empty query is recorded in searchKeyWord and requested on the io
                        // scheduler; retry(1) allows two attempts before an error reaches the
                        // subscriber.
                        if (!TextUtils.isEmpty(value)) {
                            searchKeyWord = value.toString();
                            return requestDevice.deviceSelectLike(value.toString()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io()).retry(1);
                        } else {
                            searchKeyWord = null;
                            // An empty query clears searchKeyWord and emits an empty list, which
                            // onNext renders as the empty state.
                            return Observable.create(new Observable.OnSubscribe<List<DeviceOptionBean>>() {
                                @Override
                                public void call(Subscriber<? super List<DeviceOptionBean>> subscriber) {
                                    subscriber.onNext(new ArrayList<DeviceOptionBean>());
                                }

                            }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io());
                        }

                    }
                }).subscribe(new Subscriber<List<DeviceOptionBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("错误-->" + e.getMessage());
                // onError ends this subscription, so the pipeline is rebuilt by calling this
                // method again, which also repeats the listener setup that follows.
                timeIntervalSearch();
            }

            @Override
            public void onNext(List<DeviceOptionBean> deviceListBeans) {
                // For a null or empty list, the RecyclerView is hidden and layEmpty shown, and the
                // adapter keeps its previous data. Otherwise each bean gets the current keyword
                // before resetData replaces the shown list.
                if (deviceListBeans != null && deviceListBeans.size() > 0) {
                    for (DeviceOptionBean bean : deviceListBeans) {
                        bean.setLocalSearchKeyWord(searchKeyWord);
                    }
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                    searchAdapter.resetData(deviceListBeans);
                    layEmpty.setVisibility(View.GONE);
                } else {
                    recyclerViewSearch.setVisibility(View.GONE);
                    layEmpty.setVisibility(View.VISIBLE);
                }
            }
        });


        editQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field makes its cursor visible again; returning false lets the
                // EditText handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 按下EditText控件
                    editQuery.setCursorVisible(true); // 设置EditText内部的光标为显示状态
                }
                return false;
            }
        });
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action only hides the keyboard, drops focus and hides the
                // cursor; results still come only from the debounced text pipeline. Returning
                // false keeps the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftInputUtils.closeKeyboard(SearchActivity.this);
                    textView.clearFocus();
                    editQuery.setCursorVisible(false);
                }
                return false;
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly when the field has text.
                if (TextUtils.isEmpty(s)) {//文本是空
                    ivClearSearch.setVisibility(View.GONE);
                } else {//不为空
                    ivClearSearch.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.btnCancel, R.id.iv_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Cancel hides the keyboard and finishes with the same fade animations that start
                // uses.
                SoftInputUtils.closeKeyboard(this);
                finish();
                overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
                break;
            case R.id.iv_clear_search:
                // Emptying the text hides the clear icon through the watcher; after the debounce,
                // the pipeline then shows the empty state.
                editQuery.setText("");
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }
}
