/*
 * A Serializable set of public fields describing one to-do entry, read and written directly with
 * no accessors.
 */
package com.garvador.presentation.model;

import java.io.Serializable;

import com.garvador.domain.Category;

import org.joda.time.DateTime;

public class TodoModel implements Serializable {

    /**
     * Starts at -1L, while every other field takes Java's default.
     */
    public long id = -1L;
    public String title;
    public String note;
    public DateTime date;
    public boolean active;
    public boolean completed;
    public boolean notify;
    public Category category;
    public double amount;
    public int jobId;
    public long expenseId;


}
