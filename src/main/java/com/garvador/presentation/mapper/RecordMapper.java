package com.garvador.presentation.mapper;

import com.garvador.domain.Todo;
import com.garvador.presentation.model.TodoModel;

import javax.inject.Inject;

/**
 * Mapper class used to transform {@link Todo} (from the domain layer) to {@link TodoModel} in the
 * presentation layer.
 */
public class RecordMapper {

    @Inject
    public RecordMapper() {}

    public TodoModel toViewModel(Todo todo) {
        TodoModel todoModel = new TodoModel();
        todoModel.amount = todo.amount;
        todoModel.expenseId = todo.expenseId;
        todoModel.category = todo.category;
        todoModel.note = todo.description;
        todoModel.title = todo.title;
        todoModel.date = todo.dueDate;
        todoModel.id = todo.todoId;
        todoModel.notify = todo.notify;
        todoModel.active = todo.isActive;
        todoModel.completed = todo.isCompleted;
        todoModel.jobId = todo.jobId;
        return todoModel;
    }

}
