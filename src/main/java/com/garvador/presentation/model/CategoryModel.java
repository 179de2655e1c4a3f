/*
 * Holds one category for the presentation layer: an id fixed at construction, plus a name and a
 * drawable id that are set afterwards through setters.
 */
package com.garvador.presentation.model;

public class CategoryModel {

    private final String catId;
    private String name;
    private String type;
    /**
     * Stays 0, Java's int default, until setDrawableId is called.
     */
    private int drawableId;

    public CategoryModel(String catId) {
        this.catId = catId;
    }

    public String getCatId() {
        return catId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null, or as 0 for drawableId.
        return "CategoryModel{" +
                "catId=" + catId +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", drawableId=" + drawableId +
                '}';
    }
}
