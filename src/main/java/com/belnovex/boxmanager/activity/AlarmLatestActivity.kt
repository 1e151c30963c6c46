/*
 * Shows the latest alarms for one device. entrance starts the activity with the device id as an
 * extra, and initView reads it back and requests that device's alarms through
 * requestDevice.deviceAlarm. When the answer arrives, a non-empty list is bound to the list view
 * through AlarmLatestAdapter, and an empty one hides the list and shows the empty-state layout
 * instead.
 */
package com.belnovex.boxmanager.activity

import android.content.Context
import android.content.Intent
import android.support.v4.app.ActivityCompat
import android.view.View

import com.belnovex.boxmanager.R
import com.belnovex.boxmanager.retrofit.MySubscriber
import com.belnovex.boxmanager.stockpile.adapter.AlarmLatestAdapter
import com.belnovex.boxmanager.stockpile.bean.AlarmLatestBean
import kotlinx.android.synthetic.main.activity_alarm_latest.*

class AlarmLatestActivity : BaseActivity() {
    lateinit var deviceId: String

    // Assigned only inside onResp. Until the request answers it stays uninitialised, and reading
    // it earlier throws.
    lateinit var alarmList: List<AlarmLatestBean>

    override fun getLayoutRes(): Int = R.layout.activity_alarm_latest

    override fun initView() {
        deviceId = intent.getStringExtra("deviceId")
        initTitle("异常报警")
        requestDevice.deviceAlarm(deviceId, object : MySubscriber<List<AlarmLatestBean>>() {
            override fun onResp(t: List<AlarmLatestBean>?) {
                super.onResp(t)
                alarmList = t!!
                if (alarmList.size > 0) {
                    val alarmlatestAdapter = AlarmLatestAdapter(this@AlarmLatestActivity, alarmList)
                    uilvListview.adapter = alarmlatestAdapter
                } else {
                    // No alarms: hide the list and show the empty-state layout
                    uilvListview.visibility = View.GONE
                    uillNoMessage.visibility = View.VISIBLE
                }
            }
        })
    }

    companion object {
        fun entrance(context: Context, deviceId: String) {
            val intent = Intent(context, AlarmLatestActivity::class.java)
            // This key must match the one initView reads with getStringExtra, or deviceId will not
            // be found.
            intent.putExtra("deviceId", deviceId)
            ActivityCompat.startActivity(context, intent, null);
        }
    }
}
