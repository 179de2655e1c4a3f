package com.garvador.repository;

import io.reactivex.Observable;

import com.garvador.domain.Todo;

import java.util.List;

/**
 * Interface that represents a Repository for getting goal related data.
 */
public interface GoalRepository {

    /**
     * Loading returns an Observable. The write methods below return a Completable instead.
     */
    Observable<List<Todo>> loadGoals();

    io.reactivex.Completable addGoal(Todo todo);

    io.reactivex.Completable updateGoal(Todo todo);

    io.reactivex.Completable uncompleteGoal(Todo todo);

    io.reactivex.Completable deleteGoal(Todo todo);


}
