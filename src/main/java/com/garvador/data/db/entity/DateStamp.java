package com.garvador.data.db.entity;

import org.a.a.b_2;

/**
 * The day and month fields are read once from moment in the constructor.
 */
public class DateStamp {
    public String name;
    public String description;

    public b_2 moment;
    public int day;
    public int month;

    /**
     * Reassigning moment later leaves day and month stale.
     */
    public DateStamp() {
        this.moment = b_2.a();
        this.day = moment.h();
        this.month = moment.f();
    }

    /**
     * A null date throws NullPointerException here.
     */
    public DateStamp(b_2 date) {
        this.moment = date;
        this.day = moment.h();
        this.month = moment.f();
    }
}
