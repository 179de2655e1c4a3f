package com.garvador.data.db.entity;

/**
 * Public fields only; position and count default to zero.
 */
public class Item {
    public int number;
    public int count;
    public double amount;
    public String title;

    public int position;

    public DateStamp stamp;
}
