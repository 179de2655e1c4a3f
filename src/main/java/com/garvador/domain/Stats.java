package com.garvador.domain;

/**
 * Public fields with no checks; count, index and amount all start at 0.
 */
public class Stats {
    public int count;
    public int index;
    public double amount;
}
