package com.garvador.repository;

import a.a.f_2;

import com.garvador.domain.Todo;

import java.util.List;

/**
 * Interface that represents a Repository for getting goal related data.
 */
public interface GoalRepository {

    /**
     * Loading returns f_2. The write methods below return a.a.a_2 instead.
     */
    f_2<List<Todo>> loadGoals();

    a.a.a_2 addGoal(Todo todo);

    a.a.a_2 updateGoal(Todo todo);

    a.a.a_2 deleteGoal(Todo todo);

    a.a.a_2 completeGoal(Todo todo);


}
