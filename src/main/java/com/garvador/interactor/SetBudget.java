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
    // The Stats is passed on as built, with no check of amount or count.
    return repository.saveGoal(budgetParams.budget);
  }

  public static class SetBudgetParams {
    private final Stats budget;

    public SetBudgetParams(Stats budget) {
      this.budget = budget;
    }

    /**
     * count is forecast / 12 in integer arithmetic, truncated toward zero. Forecast 30 gives count
     * 2 and index 30, 11 gives count 0, and -13 gives count -1.
     */
    public static SetBudgetParams create(double budget, int forecast) {
      Stats stats = new Stats();
      stats.amount = budget;
      stats.count = forecast/12;
      stats.index = forecast;
      return new SetBudgetParams(stats);
    }
  }
}
