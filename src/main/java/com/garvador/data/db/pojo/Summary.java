package com.garvador.data.db.pojo;

import org.a.a.b_2;

/**
 * Plain holder with public fields and no constructor; unset fields stay null or zero.
 */
public class Summary {
    public int count;

    public b_2 date;
    public String code;
    public String label;
    public String name;

    public String note;
    public double amount;
}
