package com.garvador.data.db;

import android.arch.persistence.room.RoomDatabase;

import com.garvador.data.db.dao.CategoryDao;
import com.garvador.data.db.dao.ExpenseDao;
import com.garvador.data.db.dao.ExpenseRecordDao;
import com.garvador.data.db.dao.IncomeDao;
import com.garvador.data.db.dao.TodoDao;

/**
 * Each accessor returns one shared DAO per database; goalDao hands back an ExpenseRecordDao.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CategoryDao categoryDao();
    public abstract ExpenseDao expenseDao();
    public abstract IncomeDao incomeDao();
    public abstract ExpenseRecordDao goalDao();
    public abstract TodoDao todoDao();
}
