package com.garvador.presentation.view;

import com.garvador.presentation.model.TodoModel;

import java.util.List;

public interface TodoListView {

    void showTodos(List<TodoModel> todos);
}
