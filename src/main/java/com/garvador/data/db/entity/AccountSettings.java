/*
 * Mutable category record holding a title, group, approximate price and a set of schedule flags;
 * Expense, Schedule and Transaction each keep one as their category. Every field is public and
 * only some have accessors, so the rest are read and written directly.
 */
package com.garvador.data.db.entity;

public class AccountSettings {
    public String groupName;
    public String title;

    public int id;
    /**
     * Every boolean flag starts false and approxPrice starts at zero until assigned.
     */
    public boolean active;
    public boolean onDay;
    public boolean onWeekend;
    public boolean onDaily;

    public boolean onWeekdays;
    public boolean forFixed;
    public boolean custom;
    public boolean onNight;
    public boolean onYearly;

    public boolean onMonthly;
    public double approxPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setForFixed(boolean forFixed) {
        this.forFixed = forFixed;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }
}
