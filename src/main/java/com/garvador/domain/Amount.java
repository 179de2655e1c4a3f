package com.garvador.domain;

/**
 * count starts at 0; AddAmountParams.create sets it to 1.
 */
public class Amount {
    public int count;
    public double amount;
}
