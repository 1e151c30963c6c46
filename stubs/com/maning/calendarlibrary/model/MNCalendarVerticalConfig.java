// Stand-in for MNCalendar (JitPack only, not served by the registry): the look of MNCalendarVertical.
// Colours are "#RRGGBB" texts. Lunar dates are not drawn by this stand-in.
package com.maning.calendarlibrary.model;

public class MNCalendarVerticalConfig {

    private boolean showWeek = true;
    private String colorWeek = "#5E5E5E";
    private String titleFormat = "yyyy-MM";
    private String colorTitle = "#282828";
    private String colorRangeBg = "#A0E0BE";
    private String colorStartAndEndBg = "#5DC381";
    private String colorBeforeToday = "#BBBBBB";
    private int countMonth = 6;

    public boolean isShowWeek() {
        return showWeek;
    }

    public String getColorWeek() {
        return colorWeek;
    }

    public String getTitleFormat() {
        return titleFormat;
    }

    public String getColorTitle() {
        return colorTitle;
    }

    public String getColorRangeBg() {
        return colorRangeBg;
    }

    public String getColorStartAndEndBg() {
        return colorStartAndEndBg;
    }

    /** Colour of the days that cannot be picked (after today). */
    public String getColorBeforeToday() {
        return colorBeforeToday;
    }

    public int getCountMonth() {
        return countMonth;
    }

    public static class Builder {

        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setMnCalendar_showWeek(boolean showWeek) {
            config.showWeek = showWeek;
            return this;
        }

        /**
         * The argument is not stored in any field, so this call returns the builder unchanged
         * whatever is passed, unlike MNCalendar, whose config keeps this flag to decide whether
         * lunar dates appear.
         */
        public Builder setMnCalendar_showLunar(boolean showLunar) {
            return this;
        }

        public Builder setMnCalendar_colorWeek(String color) {
            config.colorWeek = color;
            return this;
        }

        public Builder setMnCalendar_titleFormat(String format) {
            config.titleFormat = format;
            return this;
        }

        public Builder setMnCalendar_colorTitle(String color) {
            config.colorTitle = color;
            return this;
        }

        public Builder setMnCalendar_colorRangeBg(String color) {
            config.colorRangeBg = color;
            return this;
        }

        public Builder setMnCalendar_colorStartAndEndBg(String color) {
            config.colorStartAndEndBg = color;
            return this;
        }

        public Builder setMnCalendar_colorBeforeToday(String color) {
            config.colorBeforeToday = color;
            return this;
        }

        public Builder setMnCalendar_countMonth(int count) {
            config.countMonth = count;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
