package com.garvador.data.repository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.garvador.domain.Todo;
import com.garvador.data.db.AppDatabase;
import com.garvador.data.db.dao.CategoryDao;
import com.garvador.data.db.dao.ExpenseDao;
import com.garvador.data.db.dao.TodoDao;
import com.garvador.data.db.entity.DateStamp;
import com.garvador.data.db.entity.Schedule;
import com.garvador.data.db.entity.Transaction;
import com.garvador.data.util.DateUtils;
import com.garvador.data.mapper.TransactionMapper;
import com.garvador.repository.GoalRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class TransactionRepositoryImpl implements GoalRepository {

    private final TransactionMapper mapper;
    private final TodoDao todoDao;
    private final ExpenseDao expenseDao;
    private final CategoryDao categoryDao;

    @Inject
    public TransactionRepositoryImpl(AppDatabase db, TransactionMapper mapper) {
        this.todoDao = db.todoDao();
        this.expenseDao = db.expenseDao();
        this.categoryDao = db.categoryDao();
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Todo>> loadGoals() {
        return Observable.create(this::loadTodos);
    }

    public Completable updateTodo(Todo todo) {
        if (todo == null) return Completable.error(new IllegalAccessException("Todo can't be null"));
        return Completable.fromAction(() -> updateTodoRecord(todo));
    }

    @Override
    public Completable addGoal(Todo todo) {
        if (todo == null) return Completable.error(new IllegalAccessException("Todo can't be null"));
        return Completable.fromAction(() -> insertTodoRecord(todo));
    }

    @Override
    public Completable updateGoal(Todo todo) {
        if (todo == null) return Completable.error(new IllegalAccessException("Todo can't be null"));
        if (todo.isCompleted && todo.amount > 0)
            return Completable.fromAction(() -> createLinkedExpense(todo));
        return updateTodo(todo);
    }

    @Override
    public Completable uncompleteGoal(Todo todo) {
        if (todo == null) return Completable.error(new IllegalAccessException("Todo can't be null"));
        // The flag is cleared before the write, which unlinkExpense makes after the expense is gone.
        todo.isCompleted = false;
        return Completable.fromAction(() -> unlinkExpense(todo));
    }

    @Override
    public Completable deleteGoal(Todo todo) {
        if (todo == null) return Completable.error(new IllegalAccessException("Todo can't be null"));
        return Completable.fromAction(() -> deleteTodoRecord(todo));
    }

    private void loadTodos(ObservableEmitter emitter) {
        List<Schedule> items = todoDao.getTodos(DateTime.now().minusDays(1).getMillis());
        for (Schedule item : items)
            item.setCategory(categoryDao.findById(item.getCategoryId()));
        emitter.onNext(mapper.toDomainList(items));
        emitter.onComplete();
    }

    private void insertTodoRecord(Todo todo) {
        todoDao.insert(mapper.toEntity(todo));
    }

    private void unlinkExpense(Todo todo) {
        expenseDao.deleteDailyExpense(todo.expenseId);
        todo.expenseId = 0;
        todoDao.update(mapper.toEntity(todo));
    }

    private void createLinkedExpense(Todo todo) {
        Transaction transaction = new Transaction();
        transaction.stamp = new DateStamp(todo.dueDate);
        transaction.amount = todo.amount;
        transaction.setCategoryId(todo.category.getId());
        transaction.setTitle(todo.title);
        transaction.stamp.createdAt = DateUtils.formatDate(todo.dueDate);
        transaction.stamp.updatedAt = DateUtils.formatDate(todo.dueDate);
        // The id returned by insertDailyExpense is kept as expenseId, which unlinkExpense later
        // passes to deleteDailyExpense.
        todo.expenseId = expenseDao.insertDailyExpense(transaction);
        todoDao.update(mapper.toEntity(todo));
    }

    private void updateTodoRecord(Todo todo) {
        todoDao.update(mapper.toEntity(todo));
    }

    private void deleteTodoRecord(Todo todo) {
        todoDao.delete(mapper.toEntity(todo));
    }
}
