package com.garvador.repository;

import a.a.f_2;

import com.garvador.domain.Category;

import java.util.List;

public interface ItemRepository {

    /**
     * forceRefresh is the flag carried by ItemListUseCase.RefreshParams.
     */
    f_2<List<Category>> fetchItems(boolean forceRefresh);

    f_2<Void> clear();
}
