package com.garvador.domain;

import java.io.Serializable;

/**
 * Only id is fixed at construction; all other fields are mutable.
 */
public class Category implements Serializable {

    private final int id;
    private boolean active;
    private String title;
    private String groupName;
    private boolean forFixed;
    private boolean custom;

    public Category(int id) {
        this.id = id;
    }

    /**
     * Builds an entry with id -1 and all flags false; groupName stays null until a category
     * setter runs.
     */
    public static Category withTitle(String title) {
        Category category = new Category(-1);
        category.setTitle(title);
        category.setActive(false);
        category.setCustom(false);
        category.setForFixed(false);
        return category;
    }

    public int getId() {
        return id;
    }

    /**
     * setActive and setForFixed return this for chaining; setTitle, setCustom and setGroupName
     * do not.
     */
    public Category setActive(boolean active) {
        this.active = active;
        return this;
    }

    public Category setForFixed(boolean forFixed) {
        this.forFixed = forFixed;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isForFixed() {
        return forFixed;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Each of these setters overwrites groupName with a fixed label and returns this.
     */
    public Category setFoodCategory() {
        this.groupName = "Food & Drinks";
        return this;
    }

    public Category setOtherCategory() {
        this.groupName = "Other";
        return this;
    }

    public Category setTransportationCategory() {
        this.groupName = "Transportation";
        return this;
    }

    public Category setLeisureCategory() {
        this.groupName = "Leisure";
        return this;
    }

    public Category setHealthCategory() {
        this.groupName = "Health";
        return this;
    }
}
