/*
 * Builds the app's Room database "app-db" from a given Context, with one shared callback attached.
 */
package com.garvador.presentation.di2;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.garvador.data.db.AppDatabase;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * The database is passed to the default EventBus in onCreate; onOpen does nothing.
     */
    private RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            EventBus.getDefault().post(db);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {

        }
    };

    @Provides @Singleton public AppDatabase provideDatabase(Context context) {
        // Every call builds a new database object with the same callback instance. Room calls
        // onCreate only when the database is first created, not on later opens, so the EventBus
        // post happens once per creation.
        return Room.databaseBuilder(context, AppDatabase.class, "app-db").addCallback(callback).build();
    }
}
