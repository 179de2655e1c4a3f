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

    public Todo toDomain(Schedule goal) {
        Todo goal1 = new Todo();
        goal1.todoId = goal.id;
        goal1.expenseId = goal.expenseId;
        goal1.category = recordMapper.toDomain(goal.getCategory());
        goal1.amount = goal.amount;
        goal1.title = goal.title;
        goal1.description = goal.description;
        // Reads the due date through getDueDate(), while toEntity writes the dueDate field
        // directly.
        goal1.dueDate = goal.getDueDate();
        goal1.isActive = goal.active;
        goal1.isCompleted = goal.completed;
        goal1.notify = goal.notify;
        goal1.jobId = goal.jobId;
        return goal1;
    }

    public Schedule toEntity(Todo todo) {
        Schedule schedule = new Schedule();
        if(todo.todoId != -1L)
            schedule.id = todo.todoId;
        schedule.amount = todo.amount;
        schedule.dueDate = todo.dueDate;
        schedule.description = todo.description;
        schedule.title = todo.title;
        schedule.expenseId = todo.expenseId;
        // A goal with no category leaves categoryId unset.
        if(todo.category != null)
            schedule.setCategoryId(todo.category.getId());
        schedule.active = todo.isActive;
        schedule.completed = todo.isCompleted;
        schedule.notify = todo.notify;
        schedule.jobId = todo.jobId;
        return schedule;
    }

    public List<Todo> toEntityList(List<Schedule> scheduleList) {
        // Sized to the input list. A null list throws NullPointerException.
        List<Todo> todos = new ArrayList<>(scheduleList.size());
        for (Schedule schedule : scheduleList) {
            todos.add(toDomain(schedule));
        }
        return todos;
    }
}
