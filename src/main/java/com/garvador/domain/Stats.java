package com.garvador.domain;

/**
 * Public fields with no checks; years, months and amount all start at 0.
 */
public class Stats {
    public int years;
    public int months;
    public double amount;
}
