/*
 * Holds one expense: a long id fixed at construction, with an amount and a category that are set
 * later through setters and read back through getters.
 */
package com.garvador.presentation.model;

public class ExpenseModel {

    private final long expId;
    private String name;
    private CategoryModel category;
    private double amount;
    private int type;

    /**
     * This is the empty DateTime class from the same package, not the Joda-Time type.
     */
    private DateTime dateTime;


    public ExpenseModel(long expId) {
        this.expId = expId;
    }

    public long getExpId() {
        return expId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategory(CategoryModel category) {
        this.category = category;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        // dateTime prints through Object's default toString, because DateTime overrides none, or
        // prints null when unset; category prints through CategoryModel.toString.
        return "ExpenseModel{" +
                "expId='" + expId + '\'' +
                ", name='" + name + '\'' +
                ", category=" + category +
                ", amount=" + amount +
                ", type=" + type +
                ", dateTime=" + dateTime +
                '}';
    }
}
