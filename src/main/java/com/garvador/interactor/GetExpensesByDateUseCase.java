/*
 * Use case with no input that emits the expense list from TransactionRepository.loadDailyTotals,
 * using the executor and scheduler handed to the UseCase base.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Expense;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

public class GetExpensesByDateUseCase extends UseCase<List<Expense>, Void> {

    private final TransactionRepository repository;

    /**
     * The constructor is package-private, so code outside the package gets instances through
     * injection or GetExpensesByDateUseCaseFactory. Its argument order is repository, executor,
     * scheduler.
     */
    @Inject
    GetExpensesByDateUseCase(TransactionRepository repository, ThreadExecutor executor,
                             SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Uses loadDailyTotals, not loadFixedExpenses as GetExpensesUseCase does; the Void parameter is ignored.
     */
    @Override
    Observable<List<Expense>> buildUseCaseObservable(Void params) {
        return repository.loadDailyTotals();
    }
}
