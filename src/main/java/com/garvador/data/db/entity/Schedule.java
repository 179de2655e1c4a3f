package com.garvador.data.db.entity;

import org.joda.time.DateTime;

/**
 * dueDate has only a getter and is null until assigned directly.
 */
public class Schedule {
    public int jobId;
    public long id;
    public String description;
    public String title;
    public double amount;
    public boolean active;
    public boolean notify;
    public boolean completed;
    public DateTime dueDate;

    /**
     * expenseId is public while categoryId is private, so only categoryId goes through accessors.
     */
    public long expenseId;
    private long categoryId;

    private AccountSettings category;

    public DateTime getDueDate() {
        return dueDate;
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
