/*
 * Immutable holder for one day's labels: a weekday, a display date and a date value, of which only
 * the weekday and use date have getters.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

public class DateInfo {
    private final String week;
    private final String showDate;
    private final String useDate;

    public DateInfo(String week, String showDate, String useDate) {
        this.week = week;
        this.showDate = showDate;
        this.useDate = useDate;
    }

    public String getWeek() {
        return week;
    }

    public String getUseDate() {
        return useDate;
    }
}
