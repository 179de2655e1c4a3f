/*
 * Public pair of a Joda DateTime and an amount, with no behaviour.
 */
package com.garvador.data.db.pojo;

import org.joda.time.DateTime;

public class DatedAmount {
    public DateTime date;
    public double amount;
}
