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
     * lastRun is public while categoryId is private, so only categoryId goes through accessors.
     */
    public long lastRun;
    private long categoryId;

    private AccountSettings category;

    public DateTime getNextDate() {
        return nextDate;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory(AccountSettings category) {
        this.category = category;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public AccountSettings getCategory() {
        return category;
    }
}
