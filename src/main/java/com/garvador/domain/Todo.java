/*
 * Mutable to-do record with public fields; toString prints every field except jobId.
 */
package com.garvador.domain;

import org.joda.time.DateTime;

public class Todo {
    /**
     * Starts at -1 until a caller assigns an id, and AddTodoParams.create always overwrites it.
     * The other fields keep Java defaults: null, false or zero.
     */
    public long todoId = -1;
    public String title;
    public DateTime dueDate;
    public boolean isActive;
    public boolean isCompleted;
    public boolean notify;
    public Category category;
    public double amount;
    public int jobId;
    public String description;
    public long expenseId;

    /**
     * The output includes every field except jobId.
     */
    @Override
    public String toString() {
        return "Todo{" +
                "todoId=" + todoId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", dueDate=" + dueDate +
                ", isActive=" + isActive +
                ", isCompleted=" + isCompleted +
                ", notify=" + notify +
                ", category=" + category +
                ", amount=" + amount +
                ", expenseId=" + expenseId +
                '}';
    }
}
