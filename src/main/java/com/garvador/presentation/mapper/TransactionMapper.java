package com.garvador.presentation.mapper;

import com.garvador.domain.Expense;
import com.garvador.presentation.model.ExpenseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Mapper class used to transform {@link Expense} (from the domain layer) to {@link ExpenseModel}
 * in the presentation layer.
 */
public class TransactionMapper {

    private final AccountMapper mapper;

    @Inject
    TransactionMapper(AccountMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Maps a List of {@link Expense} into a List of {@link ExpenseModel}.
     */
    public List<ExpenseModel> toViewModels(List<Expense> transactions) {
        // A null list throws NullPointerException, and a null category fails inside AccountMapper.
        // Empty input gives an empty, mutable list.
        List<ExpenseModel> transactionModels = new ArrayList<>();

        for (Expense transaction : transactions) {
            ExpenseModel model = new ExpenseModel(transaction.getExpId());
            model.setAmount(transaction.amount);
            model.setCategory(mapper.toViewModel(transaction.category));
            transactionModels.add(model);
        }

        return transactionModels;
    }

}
