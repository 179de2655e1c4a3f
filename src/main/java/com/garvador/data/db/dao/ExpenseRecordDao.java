package com.garvador.data.db.dao;

import com.garvador.data.db.entity.Item;

import java.util.List;

/**
 * Saves and lists Item records. The ordering of getAllRecords is left to the implementation.
 */
public interface ExpenseRecordDao {

    void saveRecord(Item item);

    List<Item> getAllRecords();

}
