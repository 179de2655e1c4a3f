package com.garvador.data.db.entity;

/**
 * Public fields only; months and years default to zero.
 */
public class Item {
    public int number;
    public int years;
    public double amount;
    public String title;

    public int months;

    public DateStamp stamp;
}
