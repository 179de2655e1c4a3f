package com.garvador.data.db.entity;

import org.joda.time.DateTime;

/**
 * nextDate has only a getter and is null until assigned directly.
 */
public class Schedule {
    public int number;
    public long identifier;
    public String description;
    public String name;
    public double amount;
    public boolean active;
    public boolean notified;
    public boolean repeating;
    public DateTime nextDate;

    /**
     * lastRun is public while timestamp is private, so only timestamp goes through accessors.
     */
    public long lastRun;
    private long timestamp;

    private AccountSettings settings;

    public DateTime getNextDate() {
        return nextDate;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSettings(AccountSettings settings) {
        this.settings = settings;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public AccountSettings getSettings() {
        return settings;
    }
}
