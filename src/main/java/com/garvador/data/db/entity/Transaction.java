package com.garvador.data.db.entity;

/**
 * The category and categoryId fields are private and reachable only through accessors; category
 * stays null until setCategory is called.
 */
public class Transaction {
    public int number;

    private AccountSettings category;
    public String title;
    public double amount;

    /**
     * Zero until setCategoryId is called.
     */
    private long categoryId;
    public DateStamp stamp;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory(AccountSettings category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public AccountSettings getCategory() {
        return category;
    }
}
