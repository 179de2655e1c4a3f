package com.garvador.data.db.entity;

/**
 * The settings and timestamp fields are private and reachable only through accessors; settings
 * stays null until setSettings is called.
 */
public class Transaction {
    public int number;

    private AccountSettings settings;
    public String title;
    public double amount;

    /**
     * Zero until setTimestamp is called.
     */
    private long timestamp;
    public DateStamp stamp;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSettings(AccountSettings settings) {
        this.settings = settings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public AccountSettings getSettings() {
        return settings;
    }
}
