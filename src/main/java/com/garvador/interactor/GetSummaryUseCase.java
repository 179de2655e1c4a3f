/*
 * Use case with no input whose Point result comes straight from
 * TransactionRepository.loadDailyBudget, run through the UseCase base with the given executor and
 * scheduler.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Point;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

public class GetSummaryUseCase extends UseCase<Point, Void> {

    private final TransactionRepository repository;

    /**
     * The constructor is package-private and takes executor, scheduler and repository in that
     * order; GetSummaryUseCaseFactory follows the same order.
     */
    @Inject
    GetSummaryUseCase(ThreadExecutor executor, SchedulerProvider scheduler, TransactionRepository repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * No parameters; returns the loadDailyBudget result as is, a Point holding dailyAllowance and
     * leftToday.
     */
    @Override
    Observable<Point> buildUseCaseObservable(Void params) {
        return repository.loadDailyBudget();
    }
}
