package com.garvador.interactor;

import a.a.f_2;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

import org.a.a.b_2;

public class GetTotalAmountUseCase extends UseCase<Double, Void> {

    private final TransactionRepository repository;

    @Inject
    GetTotalAmountUseCase(ThreadExecutor executor, SchedulerProvider scheduler, TransactionRepository repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    @Override
    f_2<Double> buildObservable(Void params) {
        // The date passed to sumByDate is taken from b_2.a() each time this method runs, not once
        // at construction.
        return repository.sumByDate(b_2.a());
    }
}
