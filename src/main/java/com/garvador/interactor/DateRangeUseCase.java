/*
 * Loads expenses within a date range. Callers pass a DateRangeParams built with of(start, end),
 * and buildUseCaseObservable hands both dates unchanged to TransactionRepository.loadBetween. The
 * ThreadExecutor and SchedulerProvider go to the UseCase base class.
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

/**
 * Use case that loads the expenses between two dates from the {@link TransactionRepository}.
 *
 * @see UseCase
 */
public class DateRangeUseCase extends UseCase<List<Expense>, DateRangeUseCase.DateRangeParams> {


    private final TransactionRepository repository;

    @Inject
    DateRangeUseCase(TransactionRepository transactionRepository, ThreadExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = transactionRepository;
    }

    @Override
    Observable<List<Expense>> buildUseCaseObservable(DateRangeParams params) {
        // A null params throws NullPointerException. The dates are not checked, so a start after
        // the end reaches the repository as given.
        return repository.loadBetween(params.startDate, params.endDate);
    }


    /**
     * Parameters holding the start and end of the date range.
     */
    public static class DateRangeParams {

        /**
         * The fields are private, yet the enclosing use case reads them directly, because Java
         * lets a nested class and its outer class access each other's private members.
         */
        private final DateTime startDate;
        private final DateTime endDate;

        public DateRangeParams(DateTime start, DateTime end) {
            this.startDate = start;
            this.endDate = end;
        }

        public static DateRangeParams of(DateTime start, DateTime end) {
            return new DateRangeParams(start, end);
        }
    }
}
