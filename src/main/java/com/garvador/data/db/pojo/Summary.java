/*
 * Flat record of an amount labelled by month, date, group, name and string category id.
 */
package com.garvador.data.db.pojo;

import org.joda.time.DateTime;

public class Summary {
    public int month;

    public DateTime date;
    public String groupName;
    public String categoryId;
    public String name;

    public String createdAt;
    public double amount;
}
