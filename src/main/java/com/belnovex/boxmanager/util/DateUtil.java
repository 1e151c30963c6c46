package com.belnovex.boxmanager.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * The time the given number of days ago, in the given format.
     */
    public static String beforeDaysTime(int days, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return date2String(calendar.getTime(), format);
    }

    public static String nowTime(String format) {
        return date2String(new Date(), format);
    }

    /**
     * Milliseconds of the date text in the given format, or 0 when it does not parse.
     */
    public static long date2Timestamp(String date, String format) {
        try {
            return new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String date2String(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }
}
