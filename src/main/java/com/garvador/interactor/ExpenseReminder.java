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
    // The enabled flag alone picks the repository call. reminderTime reaches either call
    // unchanged, with no range check.
    if (expenseReminderParams.enabled) {
      return repository.deleteFixedExpense(expenseReminderParams.reminderTime);
    }
    return repository.deleteDailyExpense(expenseReminderParams.reminderTime);
  }

  public static class ExpenseReminderParams {
    private final long reminderTime;
    private final boolean enabled;

    public ExpenseReminderParams(boolean enabled, long reminderTime) {
      this.reminderTime = reminderTime;
      this.enabled = enabled;
    }

    /**
     * Takes time then flag, while the constructor takes flag then time.
     */
    public static ExpenseReminderParams create(long reminderTime, boolean enabled) {
      return new ExpenseReminderParams(enabled, reminderTime);
    }
  }
}
