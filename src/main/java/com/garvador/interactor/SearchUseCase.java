/*
 * Loads per-category totals for one month. SearchParams.create wraps the month text, and
 * buildUseCaseObservable passes it unchanged to TransactionRepository.loadCategoryTotals.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Summary;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Use case that loads the daily expenses of a month totalled per category through the
 * TransactionRepository.
 */
public class SearchUseCase extends UseCase<List<Summary>, SearchUseCase.SearchParams> {


    private final TransactionRepository repository;

    @Inject
    SearchUseCase(TransactionRepository repository, ThreadExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override
    Observable<List<Summary>> buildUseCaseObservable(SearchParams params) {
        // A null params throws NullPointerException. A null or malformed month is not checked here
        // and goes straight to the repository.
        return repository.loadCategoryTotals(params.month);
    }


    public static final class SearchParams {
        /**
         * Only create assigns this field. A SearchParams made with the implicit constructor keeps
         * month null.
         */
        private String month;

        public static SearchParams create(String month) {
            SearchParams params = new SearchParams();
            params.month = month;
            return params;
        }
    }
}
