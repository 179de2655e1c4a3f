package com.garvador.data.db.dao;

import com.garvador.data.db.entity.Item;

import java.util.List;

/**
 * Saves and lists Item records. The ordering of getAll is left to the implementation.
 */
public interface ExpenseRecordDao {

    void insert(Item item);

    List<Item> getAll();

}
