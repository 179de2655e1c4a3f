package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Summary;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Use case that searches expense summaries by name through the TransactionRepository.
 */
public class SearchUseCase extends UseCase<List<Summary>, SearchUseCase.SearchParams> {


    private final TransactionRepository repository;

    @Inject
    SearchUseCase(TransactionRepository gameRepository, ThreadExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = gameRepository;
    }

    @Override
    Observable<List<Summary>> buildUseCaseObservable(SearchParams params) {
        // A null params throws NullPointerException here.
        return repository.loadCategoryTotals(params.query);
    }


    public static final class SearchParams {
        private String query;

        public static SearchParams create(String query) {
            SearchParams params = new SearchParams();
            params.query = query;
            return params;
        }
    }
}
