/*
 * Loads the expenses for a date. The params object wraps a Joda DateTime, and
 * buildUseCaseObservable hands it to loadByDate, returning the repository's Observable of Expense
 * lists unchanged.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Expense;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class GetTransactionsByDate extends UseCase<List<Expense>, GetTransactionsByDate.GetTransactionsByDateParams> {
  private final TransactionRepository repository;

  /**
   * The repository comes first in this constructor, and GetTransactionsByDateFactory passes its
   * Providers in that order.
   */
  @Inject GetTransactionsByDate(TransactionRepository repository,
                                ThreadExecutor threadExecutor,
                                SchedulerProvider postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }


  @Override
  Observable<List<Expense>> buildUseCaseObservable(GetTransactionsByDateParams getTransactionsParams) {
    // The DateTime goes through untouched, including its time of day and zone; no null check
    // happens here.
    return repository.loadByDate(getTransactionsParams.date);
  }

  public static class GetTransactionsByDateParams {
    private final DateTime date;

    public GetTransactionsByDateParams(DateTime date) {
      this.date = date;
    }

    public static GetTransactionsByDateParams create(DateTime date) {
      return new GetTransactionsByDateParams(date);
    }
  }
}
