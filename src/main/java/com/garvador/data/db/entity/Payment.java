/*
 * Public record of a numbered, titled amount whose stamp starts null.
 */
package com.garvador.data.db.entity;

public class Payment {
    public int number;

    public String title;
    public double amount;

    public DateStamp stamp;
}
