package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Category;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.ItemRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Use case that loads the list of categories from the {@link ItemRepository}.
 *
 * @see UseCase
 */
public class ItemListUseCase extends UseCase<List<Category>, ItemListUseCase.RefreshParams> {


    /**
     * The source of categories. Threading is left to the UseCase base class.
     */
    private final ItemRepository repository;

    @Inject
    ItemListUseCase(ItemRepository itemRepository, ThreadExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = itemRepository;
    }

    @Override
    Observable<List<Category>> buildUseCaseObservable(RefreshParams params) {
        // forFixed goes straight to fetchItems. A null params throws NullPointerException here.
        return repository.fetchItems(params.forFixed);
    }


    /**
     * Parameters for loading the category list.
     */
    public static class RefreshParams {

        /**
         * Fixed at construction. of is only a shorthand for the constructor.
         */
        private final boolean forFixed;

        public RefreshParams(boolean forFixed) {
            this.forFixed = forFixed;
        }

        public static RefreshParams of(boolean forFixed) {
            return new RefreshParams(forFixed);
        }
    }
}
