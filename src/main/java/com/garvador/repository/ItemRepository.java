package com.garvador.repository;

import io.reactivex.Observable;

import com.garvador.domain.Category;

import java.util.List;

public interface ItemRepository {

    /**
     * forceRefresh is the flag carried by ItemListUseCase.RefreshParams.
     */
    Observable<List<Category>> fetchItems(boolean forceRefresh);

    Observable<Void> clear();
}
