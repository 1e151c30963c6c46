/*
 * Shows one message in detail: title and time in fixed views, then a variable list of text lines
 * built for the message's category. The holder is created with a message type, TYPE_WARN or
 * anything else, which changes the lines for the electric and location categories. Each line is a
 * new TextView appended to layContent by addContentChildView in the order the lines are added.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class MessageDetailVH extends BaseViewHolder<MessageListRows> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.layContent)
    LinearLayout layContent;

    public static final String TYPE_WARN = "WARN";
    public static final String TYPE_NOTICE = "NOTICE";
    /**
     * Fixed for the holder's life. It is only compared with TYPE_WARN, and any other value,
     * including TYPE_NOTICE or null, takes the non-warning branches.
     */
    private String msgType;

    public MessageDetailVH(ViewGroup parent, String msgType) {
        super(parent, R.layout.item_message_detail);
        this.msgType = msgType;
    }

    @Override
    public void onBindData(final MessageListRows message, final int position) {
        tvTitle.setText(message.getTitle());
        tvTime.setText(message.getAddTime());
        // Rows are recycled, so lines added for the previous message are removed before new ones
        // are added. Without this, lines would pile up on every bind.
        layContent.removeAllViews();
        // Switching on a null category throws NullPointerException, so each message must carry a
        // category. Unknown categories fall to default and leave only title and time.
        switch (message.getCategory()) {
            case "temperature":
                addContentChildView("设备名称: " + message.getDeviceName());
                // The current-temperature line is skipped when data is empty, but the range line
                // from getSetData() is always added.
                if (!TextUtils.isEmpty(message.getData()))
                    addContentChildView("当前温度:  " + message.getData() + "℃");
                addContentChildView("温度范围:  " + message.getSetData());
                break;
            case "electric":
                addContentChildView("设备名称: " + message.getDeviceName());
                if (TextUtils.equals(msgType, TYPE_WARN)) {
                    if (!TextUtils.isEmpty(message.getData()))
                        addContentChildView("当前电量:  " + message.getData() + "%");
                    addContentChildView("电量范围:  " + message.getSetData());
                } else {
                    // Outside warnings, the power-state line is added even when data is empty.
                    addContentChildView("当前电源状态:  " + message.getData());
                }
                break;
            case "humidity":
                addContentChildView("设备名称: " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData()))
                    addContentChildView("当前湿度:  " + message.getData() + "%");
                addContentChildView("湿度范围:  " + message.getSetData());
                break;
            case "offline":
                addContentChildView("设备名称: " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData()))
                    addContentChildView("当前状态:  " + message.getData());
                break;
            // Both location categories share one layout. Warnings show current position and fence
            // as separate lines, each only if non-empty. Notices join both into one fence line.
            case "lng-lat":
            case "lng-lat-set":
                addContentChildView("设备名称: " + message.getDeviceName());
                if (TextUtils.equals(msgType, TYPE_WARN)) {
                    if (!TextUtils.isEmpty(message.getData())) {
                        addContentChildView("当前位置:  " + message.getData());
                    }
                    if (!TextUtils.isEmpty(message.getSetData())) {
                        addContentChildView("安全围栏:  " + message.getSetData());
                    }
                } else {
                    // Data and setData are appended with no separator, e.g. data "A" and setData
                    // "B" give "当前安全围栏: AB".
                    StringBuilder builder = new StringBuilder();
                    builder.append("当前安全围栏: ");
                    if (!TextUtils.isEmpty(message.getData())) {
                        builder.append(message.getData());
                    }
                    if (!TextUtils.isEmpty(message.getSetData())) {
                        builder.append(message.getSetData());
                    }
                    addContentChildView(builder.toString());
                    addContentChildView("操作人:  " + message.getOperatorName());
                }
                break;
            case "titel":
                // This category takes the name line from getData(), not getDeviceName().
                addContentChildView("设备名称: " + message.getData());
                addContentChildView("操作人:  " + message.getOperatorName());
                break;
            case "img":
                addContentChildView("设备名称: " + message.getDeviceName() + " 修改了设备图标");
                addContentChildView("操作人:  " + message.getOperatorName());
                break;
            case "power":
                addContentChildView("设备名称:  " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData())) {
                    addContentChildView("当前电源状态:  " + message.getData());
                }
                break;
            case "frequency":
                addContentChildView("设备名称:  " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData())) {
                    // Turns each two-character backslash-n sequence in the data into a real line
                    // break, e.g. "a\\nb" shows as "a" and "b" on separate lines.
                    addContentChildView("当前数据记录 :\n" + message.getData().replace("\\n","\n"));
                }
                addContentChildView("操作人:  " + message.getOperatorName());
                break;
            case "scene":
                addContentChildView("设备名称:  " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData())) {
                    addContentChildView("当前应用场景 :\n" + message.getData().replace("\\n","\n"));
                }
                addContentChildView("操作人:  " + message.getOperatorName());
                break;
            case "offset":
                addContentChildView("设备名称:  " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData())) {
                    addContentChildView("当前修正值 :\n" + message.getData().replace("\\n","\n"));
                }
                addContentChildView("操作人:  " + message.getOperatorName());
                break;
            case "maturity":
                addContentChildView("设备名称: " + message.getDeviceName());
                if (!TextUtils.isEmpty(message.getData())) {
                    addContentChildView("当前服务天数:  " + message.getData());
                }
                addContentChildView("设置范围:  " + message.getSetData());
                break;
            default:
                break;
        }
    }

    /**
     * Builds one 14sp black text line and appends it below the previous ones in layContent.
     */
    public void addContentChildView(String content) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(14f);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
        tv.setText(content);
        layContent.addView(tv);
        // The layout params exist only after addView, when the LinearLayout supplies its own
        // LinearLayout.LayoutParams. That is why the cast holds and why the margin is set
        // afterwards.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // Sets a 5dp top gap between lines, converted to pixels.
        lp.setMargins(0, ScreenUtil.dip2px(5f), 0, 0);
        tv.setLayoutParams(lp);
    }
}
