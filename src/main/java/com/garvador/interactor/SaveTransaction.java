package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Emits no items, since the type is Void. The fixed flag alone decides which repository call is
 * made.
 */
public class SaveTransaction extends UseCase<Void, SaveTransaction.SaveTransactionParams> {
  private final TransactionRepository repository;

  @Inject public SaveTransaction(ThreadExecutor threadExecutor,
                          SchedulerProvider postExecutionThread,
                          TransactionRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(SaveTransactionParams params) {
    // A fixed save goes through addFixedExpense and never reads date, so date may be null on
    // that path. Otherwise date is handed to addDailyExpense.
    if (params.fixed) {
      return repository.addFixedExpense(params.amount, params.categoryId);
    }
    return repository.addDailyExpense(params.amount, params.categoryId, params.date);
  }

  public static class SaveTransactionParams {
    private final double amount;
    private final String categoryId;
    private final boolean fixed;
    private final DateTime date;

    public SaveTransactionParams(double amount, String categoryId, boolean fixed, DateTime date) {
      this.categoryId = categoryId;
      this.amount = amount;
      this.fixed = fixed;
      this.date = date;
    }

    /**
     * Same as the constructor. No field is checked or defaulted.
     */
    public static SaveTransactionParams create(double amount, String categoryId,
                                               boolean fixed, DateTime date) {
      return new SaveTransactionParams(amount, categoryId, fixed, date);
    }
  }
}
