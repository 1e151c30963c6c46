/*
 * Shows a list of power types fetched from the server dictionary under the key "electricType" and
 * returns the tapped entry to the caller. entrance starts the screen for a result and passes the
 * currently chosen number. initView reads that number and hands it to the adapter. A tap sends
 * back the entry's number and name with RESULT_OK and finishes the screen.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.ChoiceElectricAdapter;
import com.belnovex.boxmanager.bean.getDictBean;
import com.belnovex.boxmanager.retrofit.MySubscriber;

import java.util.List;

public class ChoiceElectricTypeActivity extends BaseActivity {

    /**
     * The caller compares this request code in onActivityResult to recognise the result from this
     * screen.
     */
    public static int REQUEST_CHOICE_ELECTRICTYPE=1009;
    @BindView(R.id.uilv_listview)
    ListView uilvListview;
    int electricNumber;
    @Override
    public void initView() {
        // Falls back to -1 when the caller passed no number, and the adapter receives it
        // unchanged.
        electricNumber = getIntent().getIntExtra("ELECTRIC_NUMBER", -1);
        initTitle("电源类型");
        requestBase.getDict("electricType", new MySubscriber<List<getDictBean>>() {
            @Override
            protected void onResp(List<com.belnovex.boxmanager.bean.getDictBean> dictBeans) {
                super.onResp(dictBeans);
                ChoiceElectricAdapter electricAdapter = new ChoiceElectricAdapter(mContextAc, electricNumber,dictBeans);
                uilvListview.setAdapter(electricAdapter);
                uilvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only positions inside the fetched list return a result; a tap on any
                        // other row does nothing.
                        if (position < dictBeans.size()) {
                            Intent intent = new Intent();
                            intent.putExtra("ELECTRIC_NUMBER", dictBeans.get(position).getNum());
                            intent.putExtra("ELECTRIC_NAME", dictBeans.get(position).getName());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        });
    }

    public static void entrance(Context context,int electricNumber){
        Intent intent = new Intent(context, ChoiceElectricTypeActivity.class);
        intent.putExtra("ELECTRIC_NUMBER", electricNumber);
        // The context must be an Activity or the cast throws ClassCastException; the result is
        // delivered back to that activity.
        ActivityCompat.startActivityForResult((Activity)context, intent,REQUEST_CHOICE_ELECTRICTYPE, null);
    }

    @Override
    public int getLayoutRes() {
        // Reuses the scene-choice layout, which supplies the uilv_listview this screen binds.
        return R.layout.activity_choice_scene_whenadd;
    }
}
