package com.garvador.interactor;

import a.a.f_2;

import com.garvador.domain.Expense;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

import org.a.a.b_2;

public class GetTransactionsByDate extends UseCase<List<Expense>, GetTransactionsByDate.GetTransactionsByDateParams> {
  private final TransactionRepository repository;

  /**
   * Package-private, with repository as the first parameter, unlike most use cases here. The
   * factory passes arguments in this order.
   */
  @Inject GetTransactionsByDate(TransactionRepository repository,
                                ThreadExecutor threadExecutor,
                                SchedulerProvider postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }


  @Override
  f_2<List<Expense>> buildUseCaseObservable(GetTransactionsByDateParams getTransactionsParams) {
    // date is passed on as given, with no null or range check here.
    return repository.loadByDate(getTransactionsParams.date);
  }

  public static class GetTransactionsByDateParams {
    private final b_2 date;

    public GetTransactionsByDateParams(b_2 date) {
      this.date = date;
    }

    public static GetTransactionsByDateParams create(b_2 date) {
      return new GetTransactionsByDateParams(date);
    }
  }
}
