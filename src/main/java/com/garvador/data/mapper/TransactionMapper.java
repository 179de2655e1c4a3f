package com.garvador.data.mapper;

import com.garvador.data.db.entity.Schedule;
import com.garvador.domain.Todo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransactionMapper {

    private final RecordMapper recordMapper;

    @Inject
    public TransactionMapper(RecordMapper recordMapper) {
        this.recordMapper = recordMapper;
    }

    public Todo toDomain(Schedule schedule) {
        Todo todo = new Todo();
        todo.todoId = schedule.id;
        todo.expenseId = schedule.expenseId;
        todo.category = recordMapper.toDomain(schedule.getCategory());
        todo.amount = schedule.amount;
        todo.title = schedule.title;
        todo.description = schedule.description;
        // Reads the due date through getDueDate(), while toEntity writes the dueDate field
        // directly.
        todo.dueDate = schedule.getDueDate();
        todo.isActive = schedule.active;
        todo.isCompleted = schedule.completed;
        todo.notify = schedule.notify;
        todo.jobId = schedule.jobId;
        return todo;
    }

    public Schedule toEntity(Todo todo) {
        Schedule schedule = new Schedule();
        // -1L is skipped, so the entity id keeps its default instead of being set to -1.
        if(todo.todoId != -1L)
            schedule.id = todo.todoId;
        schedule.amount = todo.amount;
        schedule.dueDate = todo.dueDate;
        schedule.description = todo.description;
        schedule.title = todo.title;
        schedule.expenseId = todo.expenseId;
        // A todo with no category leaves categoryId unset.
        if(todo.category != null)
            schedule.setCategoryId(todo.category.getId());
        schedule.active = todo.isActive;
        schedule.completed = todo.isCompleted;
        schedule.notify = todo.notify;
        schedule.jobId = todo.jobId;
        return schedule;
    }

    public List<Todo> toDomainList(List<Schedule> scheduleList) {
        // The list is sized to the input up front. A null list throws NullPointerException, and an
        // empty one gives an empty result.
        List<Todo> todos = new ArrayList<>(scheduleList.size());
        for (Schedule schedule : scheduleList) {
            todos.add(toDomain(schedule));
        }
        return todos;
    }
}
