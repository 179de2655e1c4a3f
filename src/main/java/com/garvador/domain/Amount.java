package com.garvador.domain;

/**
 * id starts at 0; AddAmountParams.create sets it to 1.
 */
public class Amount {
    public int id;
    public double amount;
}
