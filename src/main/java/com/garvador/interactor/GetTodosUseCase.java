package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Todo;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import java.util.List;

import javax.inject.Inject;

public class GetTodosUseCase extends UseCase<List<Todo>, Void> {

    private final GoalRepository repository;

    @Inject
    GetTodosUseCase(ThreadExecutor executor, SchedulerProvider scheduler, GoalRepository repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * The Void parameter is ignored, and the repository's Observable is returned without any
     * mapping or filtering.
     */
    @Override
    Observable<List<Todo>> buildUseCaseObservable(Void params) {
        return repository.loadGoals();
    }
}
