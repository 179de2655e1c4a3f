package com.garvador.domain;

public class Point {

    /**
     * Creates new point.
     *
     * @param dailyAllowance - what may be spent per day
     * @param leftToday - what is left of it today
     */
    public Point(double dailyAllowance, double leftToday) {
        // Order is allowance, then what is left: Point(10, 2) gives dailyAllowance 10, leftToday 2.
        this.dailyAllowance = dailyAllowance;
        this.leftToday = leftToday;
    }

    public double dailyAllowance;
    public double leftToday;
}
