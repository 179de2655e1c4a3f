package com.garvador.repository;

import io.reactivex.Observable;

import com.garvador.domain.Todo;

import java.util.List;

/**
 * Interface that represents a Repository for getting goal related data.
 */
public interface GoalRepository {

    /**
     * Loading returns f_2. The write methods below return a.a.a_2 instead.
     */
    Observable<List<Todo>> loadGoals();

    io.reactivex.Completable addGoal(Todo todo);

    io.reactivex.Completable updateGoal(Todo todo);

    io.reactivex.Completable uncompleteGoal(Todo todo);

    io.reactivex.Completable deleteGoal(Todo todo);


}
