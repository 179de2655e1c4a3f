package com.garvador.data.db.entity;

import org.joda.time.DateTime;

/**
 * The month (of the year) and year fields are read once from date in the constructor.
 */
public class DateStamp {
    public String createdAt;
    public String updatedAt;

    public DateTime date;
    public int month;
    public int year;

    /**
     * Reassigning date later leaves month and year stale.
     */
    public DateStamp() {
        this.date = DateTime.now();
        this.month = date.getMonthOfYear();
        this.year = date.getYear();
    }

    /**
     * A null date throws NullPointerException here.
     */
    public DateStamp(DateTime date) {
        this.date = date;
        this.month = date.getMonthOfYear();
        this.year = date.getYear();
    }
}
