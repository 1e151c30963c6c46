/*
 * Fills a message's title, time and body views from one message row. A non-empty content field is
 * shown as-is, with literal backslash-n sequences turned into line breaks. Otherwise the body is
 * built from the row's category in two steps: a device prefix, then category-specific lines of
 * current value and configured range. For example, a "temperature" row with device name A, data 25
 * and set data 0-30, with onlyContent false, gives three lines: the device-name line, the current
 * temperature 25, and the set range 0-30.
 */
package com.belnovex.boxmanager.activity.subview;

import android.widget.TextView;

import com.belnovex.boxmanager.bean.subbean.MessageListRows;

public class MessageShowHelper {

    public static void showMessage(TextView titleView, TextView timeView, TextView contentView,
                                   MessageListRows rows, boolean onlyContent) {

        titleView.setText(rows.getTitle());
        timeView.setText(rows.getAddTime());
        // Server-supplied content wins and skips all category formatting, so a row with both
        // content and a category shows only the content.
        if (rows.getContent() != null && rows.getContent().length() > 0) {
            contentView.setText(rows.getContent().replace("\\n", "\n"));
            return;
        }
        StringBuilder content = new StringBuilder();
        // "titel" and "img" rows get a short device label, built from data for "titel" and from
        // the device name for "img". Every other category gets a full device-name line, unless
        // onlyContent is set.
        if (rows.getCategory().equals("titel")) {
            content.append("设备：");
            content.append(rows.getData());
        } else if (rows.getCategory().equals("img")) {
            content.append("设备：");
            content.append(rows.getDeviceName());
        } else {
            if (!onlyContent) {
                content.append("设备名称：");
                content.append(rows.getDeviceName());
                content.append("\n");
            }
        }

        // Categories not listed here fall to the empty default, so their body is only the prefix
        // from the step above.
        switch (rows.getCategory()) {
            case "temperature":
            case "humidity":
            case "electric": {
                // The inner switch picks only the label, so the three sensor categories share the
                // value-plus-range layout that follows.
                switch (rows.getCategory()) {
                    case "temperature": {
                        content.append("当前温度：");
                        break;
                    }
                    case "humidity": {
                        content.append("当前湿度：");
                        break;
                    }
                    case "electric": {
                        content.append("当前电量：");
                        break;
                    }
                    default: {
                        break;
                    }
                }
                content.append(rows.getData());
                content.append("\n设置范围：");
                content.append(rows.getSetData());
                break;
            }
            case "lng-lat": {
                content.append("当前位置：");
                content.append(rows.getData());
                content.append("\n当前安全围栏：");
                content.append(rows.getSetData());
                break;
            }

            case "maturity": {
                content.append("当前剩余服务天数：");
                content.append(rows.getData());
                content.append("\n设置范围：");
                content.append(rows.getSetData());
                break;
            }

            case "offline": {
                content.append("当前状态：");
                content.append(rows.getData());
                break;
            }

            case "power": {
                content.append("当前电源：");
                content.append(rows.getData());
                break;
            }

            case "scene": {
                // Scene data may carry escaped newlines like stored content, so the same
                // conversion is applied here.
                content.append(rows.getData().replace("\\n", "\n"));
                break;
            }

            // The "titel" data was already appended in the prefix step, so nothing more is added.
            case "titel": {
                break;
            }

            case "lng-lat-set": {
                content.append("安全围栏修改为：");
                content.append(rows.getData());
                break;
            }

            case "img": {
                content.append(" ");
                content.append(rows.getData());
                break;
            }
            default: {
            }
        }
        contentView.setText(content);
    }

}
