/*
 * Loads per-group summary totals for a month. The params object wraps a month string, and
 * buildUseCaseObservable passes it to loadGroupTotals, whose Observable of Summary lists is
 * returned as-is for the base class to schedule.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Summary;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

public class GetTransactionsByCategory extends UseCase<List<Summary>, GetTransactionsByCategory.GetTransactionsByCategoryParams> {
  private final TransactionRepository repository;

  /**
   * Package-private and marked for injection; the repository comes first here, unlike most sibling
   * use cases, so callers must pass arguments in this order.
   */
  @Inject GetTransactionsByCategory(TransactionRepository repository,
                                    ThreadExecutor threadExecutor,
                                    SchedulerProvider postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }


  @Override
  Observable<List<Summary>> buildUseCaseObservable(GetTransactionsByCategoryParams getTransactionsParams) {
    // month goes to loadGroupTotals unchanged, with no trimming or null check here.
    return repository.loadGroupTotals(getTransactionsParams.month);
  }

  public final static class GetTransactionsByCategoryParams {
    private final String month;

    /**
     * The constructor is private, so create is the only way to build these params.
     */
    private GetTransactionsByCategoryParams(String month) {
      this.month = month;
    }

    public static GetTransactionsByCategoryParams create(String month) {
      return new GetTransactionsByCategoryParams(month);
    }
  }
}
