package com.garvador.data.db.entity;

/**
 * Same layout as Transaction; settings is null until set.
 */
public class Expense {

    public int number;

    /**
     * Private, so it is written only through setTimestamp and starts at zero.
     */
    private long timestamp;

    private AccountSettings settings;
    public double amount;

    public String title;

    public DateStamp stamp;

    public int getNumber() {
        return number;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSettings(AccountSettings settings) {
        this.settings = settings;
    }

    public double getAmount() {
        return amount;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public AccountSettings getSettings() {
        return settings;
    }
}
