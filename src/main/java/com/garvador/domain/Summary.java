/*
 * Public-field holder of a named total, its group and a string category id.
 */
package com.garvador.domain;

public class Summary {
    public String name;
    public String groupName;
    public double total;

    public String categoryId;
}
