package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class GetTotalAmountUseCase extends UseCase<Double, Void> {

    private final TransactionRepository repository;

    @Inject
    GetTotalAmountUseCase(ThreadExecutor executor, SchedulerProvider scheduler, TransactionRepository repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    @Override
    Observable<Double> buildUseCaseObservable(Void params) {
        // The date passed to sumByDate is taken from DateTime.now() each time this method runs,
        // not once at construction.
        return repository.sumByDate(DateTime.now());
    }
}
