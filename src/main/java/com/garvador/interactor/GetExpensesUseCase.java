/*
 * Use case with no input that emits the expense list from TransactionRepository.loadFixedExpenses,
 * running on the executor and scheduler given to the UseCase base.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Expense;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

public class GetExpensesUseCase extends UseCase<List<Expense>, Void> {

    private final TransactionRepository repository;

    /**
     * The constructor is package-private and takes repository, executor and scheduler in that
     * order; GetExpensesUseCaseFactory in the same package calls it that way.
     */
    @Inject
    GetExpensesUseCase(TransactionRepository repository, ThreadExecutor executor,
                       SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Same shape as GetExpensesByDateUseCase but calls loadFixedExpenses; params is Void and unused.
     */
    @Override
    Observable<List<Expense>> buildUseCaseObservable(Void params) {
        return repository.loadFixedExpenses();
    }
}
