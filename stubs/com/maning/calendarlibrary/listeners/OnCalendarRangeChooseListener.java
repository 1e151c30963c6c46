// Stand-in for MNCalendar (JitPack only, not served by the registry): the range picked on
// MNCalendarVertical; endDate is null while only the start is picked.
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date startDate, Date endDate);
}
