package com.garvador.data.db.dao;

import com.garvador.data.db.entity.Payment;

import java.util.List;

/**
 * Each method reads or writes tb_income rows as Payment objects.
 */
public interface IncomeDao {
    void insertPayment(Payment payment);

    /**
     * Replaces the stored row whose id is the payment's number.
     */
    void updatePayment(Payment payment);

    List<Payment> getAllPayments();
}
