package com.garvador.data.db.dao;

import com.garvador.data.db.entity.Schedule;

import java.util.List;

/**
 * Each method reads or writes tb_todo rows as Schedule objects.
 */
public interface TodoDao {
    /**
     * Todos due at or after the given instant (epoch millis), by due date ascending.
     */
    List<Schedule> getTodos(long from);

    void insert(Schedule todo);

    void update(Schedule todo);

    /**
     * Matches on id alone.
     */
    void delete(Schedule todo);
}
