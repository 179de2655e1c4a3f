/*
 * Records an income amount. SetGoalParams.create wraps a double in a new Amount, and
 * buildUseCaseObservable passes it to addIncome on the transaction repository, returning that
 * Observable of Void directly.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Amount;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

public class SetGoal extends UseCase<Void, SetGoal.SetGoalParams> {
  private final TransactionRepository repository;

  @Inject
  public SetGoal(ThreadExecutor threadExecutor,
          SchedulerProvider postExecutionThread,
          TransactionRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(SetGoalParams goalParams) {
    return repository.addIncome(goalParams.income);
  }

  public static class SetGoalParams {
    private final Amount income;

    public SetGoalParams(Amount amount) {
      this.income = amount;
    }

    public static SetGoalParams create(double amount) {
      Amount income = new Amount();
      // Only the amount field is set, and a negative or zero value is stored as given, since
      // nothing checks the range.
      income.amount = amount;
      return new SetGoalParams(income);
    }
  }
}
