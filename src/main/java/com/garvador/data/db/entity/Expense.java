package com.garvador.data.db.entity;

/**
 * Same layout as Transaction; category is null until set.
 */
public class Expense {

    public int number;

    /**
     * Private, so it is written only through setCategoryId and starts at zero.
     */
    private long categoryId;

    private AccountSettings category;
    public double amount;

    public String title;

    public DateStamp stamp;

    public int getNumber() {
        return number;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory(AccountSettings category) {
        this.category = category;
    }

    public double getAmount() {
        return amount;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public AccountSettings getCategory() {
        return category;
    }
}
