package com.garvador.data.db.pojo;

import org.joda.time.DateTime;

/**
 * Plain holder with public fields and no constructor; unset fields stay null or zero.
 */
public class Summary {
    public int count;

    public DateTime date;
    public String code;
    public String label;
    public String name;

    public String note;
    public double amount;
}
