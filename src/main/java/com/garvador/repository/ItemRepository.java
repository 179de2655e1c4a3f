package com.garvador.repository;

import io.reactivex.Observable;

import com.garvador.domain.Category;

import java.util.List;

public interface ItemRepository {

    /**
     * @param forFixed true for the active categories meant for fixed expenses, false for all
     *                 active categories.
     */
    Observable<List<Category>> fetchItems(boolean forFixed);

    Observable<Void> addDefaultCategories();
}
