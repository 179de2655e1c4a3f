/*
 * Holds one expense whose id is fixed at construction, while amount, category and date stay public
 * and mutable; toString prints all four.
 */
package com.garvador.domain;

import org.joda.time.DateTime;

public class Expense {
    private final long expId;
    public double amount;
    public Category category;
    public DateTime dateTime;

    public Expense(long id) {
        this.expId = id;
    }

    public long getExpId() {
        return expId;
    }

    @Override
    public String toString() {
        return "Expense{" +
                "expId=" + expId +
                ", amount=" + amount +
                ", category=" + category +
                ", dateTime=" + dateTime +
                '}';
    }
}
