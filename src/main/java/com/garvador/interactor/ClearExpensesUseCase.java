/*
 * Use case with no input that runs ItemRepository.addDefaultCategories through the UseCase base,
 * using the executor and scheduler it is given.
 */
package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.ItemRepository;

import javax.inject.Inject;

public class ClearExpensesUseCase extends UseCase<Void, Void> {

    private final ItemRepository repository;

    /**
     * The repository comes first here, before executor and scheduler, which differs from the
     * AddAmountUseCase constructor; callers that construct it directly must follow this order.
     */
    @Inject
    public ClearExpensesUseCase(ItemRepository repository, ThreadExecutor executor,
                                 SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Takes no parameters; the result of repository.addDefaultCategories() is returned unchanged,
     * with no extra steps.
     */
    @Override
    Observable<Void> buildUseCaseObservable(Void params) {
        return repository.addDefaultCategories();
    }
}
