// Stand-in for MNCalendar's MNCalendarVertical as modified by the app (JitPack only, not served by the
// registry): a week header and a scrolling column of months that ends with the current month
// (countMonth months in all), one TextView per day, tagged "yyyy-MM-dd". Days up to today can be
// tapped: the first tap picks the start, the next tap on the same or a later day picks the end (an
// earlier day starts over), and each tap reports the range. Days given to updateAbnormalDay
// ("yyyy-MM-dd") are shown in red.
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MNCalendarVertical extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final List<TextView> dayCells = new ArrayList<>();
    private final Set<String> abnormalDays = new HashSet<>();
    private MNCalendarVerticalConfig config = new MNCalendarVerticalConfig.Builder().build();
    private OnCalendarRangeChooseListener listener;
    private String startDay;
    private String endDay;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    public void setConfig(MNCalendarVerticalConfig config) {
        this.config = config;
        build();
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        this.listener = listener;
    }

    public void updateAbnormalDay(List<String> days) {
        abnormalDays.clear();
        for (String day : days) {
            try {
                abnormalDays.add(dayFormat.format(dayFormat.parse(day)));
            } catch (ParseException e) {
                // not a day: nothing to mark
            }
        }
        paint();
    }

    private void build() {
        removeAllViews();
        dayCells.clear();
        if (config.isShowWeek()) {
            LinearLayout week = new LinearLayout(getContext());
            for (String name : WEEK) {
                TextView tv = cell(name);
                tv.setTextColor(Color.parseColor(config.getColorWeek()));
                week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(week);
        }
        final ScrollView scroll = new ScrollView(getContext());
        LinearLayout months = new LinearLayout(getContext());
        months.setOrientation(VERTICAL);
        scroll.addView(months);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        SimpleDateFormat titleFormat = new SimpleDateFormat(config.getTitleFormat(), Locale.CHINA);
        String today = dayFormat.format(new Date());
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 1 - config.getCountMonth());
        int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        for (int m = 0; m < config.getCountMonth(); m++) {
            TextView title = cell(titleFormat.format(month.getTime()));
            title.setTextColor(Color.parseColor(config.getColorTitle()));
            months.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int i = 0; i < blanks + days; i++) {
                if (i % 7 == 0) {
                    row = new LinearLayout(getContext());
                    months.addView(row);
                }
                TextView tv = cell("");
                if (i >= blanks) {
                    Calendar day = (Calendar) month.clone();
                    day.set(Calendar.DAY_OF_MONTH, i - blanks + 1);
                    final String key = dayFormat.format(day.getTime());
                    tv.setText(String.valueOf(i - blanks + 1));
                    tv.setTag(key);
                    if (key.compareTo(today) <= 0) {
                        tv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choose(key);
                            }
                        });
                    }
                    dayCells.add(tv);
                }
                row.addView(tv, new LayoutParams(0, cellHeight, 1));
            }
            // Pads the last row so its days keep their columns.
            for (int i = (blanks + days) % 7; i > 0 && i < 7; i++) {
                row.addView(cell(""), new LayoutParams(0, cellHeight, 1));
            }
            month.add(Calendar.MONTH, 1);
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        paint();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void choose(String day) {
        if (startDay == null || endDay != null || day.compareTo(startDay) < 0) {
            startDay = day;
            endDay = null;
        } else {
            endDay = day;
        }
        paint();
        if (listener != null) {
            listener.onRangeDate(toDate(startDay), toDate(endDay));
        }
    }

    private Date toDate(String day) {
        try {
            return day == null ? null : dayFormat.parse(day);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private void paint() {
        String today = dayFormat.format(new Date());
        for (TextView tv : dayCells) {
            String key = (String) tv.getTag();
            boolean end = key.equals(startDay) || key.equals(endDay);
            boolean inside = startDay != null && endDay != null
                    && key.compareTo(startDay) > 0 && key.compareTo(endDay) < 0;
            if (end) {
                tv.setBackgroundColor(Color.parseColor(config.getColorStartAndEndBg()));
            } else if (inside) {
                tv.setBackgroundColor(Color.parseColor(config.getColorRangeBg()));
            } else {
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
            if (abnormalDays.contains(key)) {
                tv.setTextColor(Color.RED);
            } else if (key.compareTo(today) > 0) {
                tv.setTextColor(Color.parseColor(config.getColorBeforeToday()));
            } else {
                tv.setTextColor(end ? Color.WHITE : Color.DKGRAY);
            }
        }
    }
}
