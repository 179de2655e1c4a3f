package com.garvador.data.db.pojo;

import org.a.a.b_2;

/**
 * Pairs a date with an amount; both fields stay null or zero until assigned.
 */
public class DatedAmount {
    public b_2 date;
    public double amount;
}
