package com.garvador.domain;

public class Point {

    /**
     * Creates new point.
     *
     * @param x - maximum
     * @param y - minimum
     */
    public Point(double x, double y) {
        // Order is maximum, then minimum: Point(10, 2) gives maxValue 10, minValue 2.
        maxValue = x;
        minValue = y;
    }

    public double maxValue;
    public double minValue;
}
