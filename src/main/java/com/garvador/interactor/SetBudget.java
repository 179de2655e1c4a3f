package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Stats;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

public class SetBudget extends UseCase<Void, SetBudget.SetBudgetParams> {
  private final TransactionRepository repository;

  @Inject
  public SetBudget(ThreadExecutor threadExecutor,
            SchedulerProvider postExecutionThread,
            TransactionRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(SetBudgetParams budgetParams) {
    // The Stats is passed on as built, with no check of amount or months.
    return repository.saveGoal(budgetParams.goal);
  }

  public static class SetBudgetParams {
    private final Stats goal;

    public SetBudgetParams(Stats goal) {
      this.goal = goal;
    }

    /**
     * years is months / 12 in integer arithmetic, truncated toward zero. 30 months give 2 years,
     * 11 give 0, and -13 give -1.
     */
    public static SetBudgetParams create(double amount, int months) {
      Stats stats = new Stats();
      stats.amount = amount;
      stats.years = months/12;
      stats.months = months;
      return new SetBudgetParams(stats);
    }
  }
}
