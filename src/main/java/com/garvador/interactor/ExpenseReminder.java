/*
 * Deletes an expense through the transaction repository. The params object holds an expense id and
 * a fixed flag, and buildUseCaseObservable chooses between deleteFixedExpense and
 * deleteDailyExpense, returning that Observable directly with no conversion.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

public class ExpenseReminder extends UseCase<Void, ExpenseReminder.ExpenseReminderParams> {
  private final TransactionRepository repository;

  @Inject
  public ExpenseReminder(ThreadExecutor threadExecutor,
                  SchedulerProvider postExecutionThread,
                  TransactionRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(ExpenseReminderParams expenseReminderParams) {
    // The fixed flag alone picks the repository call. expenseId reaches either call
    // unchanged, with no range check.
    if (expenseReminderParams.fixed) {
      return repository.deleteFixedExpense(expenseReminderParams.expenseId);
    }
    return repository.deleteDailyExpense(expenseReminderParams.expenseId);
  }

  public static class ExpenseReminderParams {
    private final long expenseId;
    /**
     * Both fields are final, so one params object gives the same repository call each time it is
     * executed.
     */
    private final boolean fixed;

    public ExpenseReminderParams(boolean fixed, long expenseId) {
      this.expenseId = expenseId;
      this.fixed = fixed;
    }

    /**
     * Takes id then flag, while the constructor takes flag then id.
     */
    public static ExpenseReminderParams create(long expenseId, boolean fixed) {
      // Puts the arguments into constructor order; create(42L, true) yields expenseId 42 and fixed
      // true, which routes to deleteFixedExpense.
      return new ExpenseReminderParams(fixed, expenseId);
    }
  }
}
