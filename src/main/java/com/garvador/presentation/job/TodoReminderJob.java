package com.garvador.presentation.job;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.garvador.R;
import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.resources.CategoryResources;
import com.garvador.presentation.view.activity.MainActivity;

import java.util.Random;

import org.a.a.b_2;

public class TodoReminderJob extends Job {


    public static int scheduleTodo(TodoModel todo) {

        return scheduleReminder(
                todo.title,
                todo.note,
                todo.category.getName(),
                todo.date
        );
    }

    public static int scheduleReminder(String title, String desc, String category,
                                       b_2 todoTime) {
        // Any gap under 100, negative included, returns 0 without scheduling; callers store 0 as
        // "no reminder".
        long startTime = todoTime.c() - b_2.a().c();
        //don't set a job for less than 100 ms
        if (startTime < 100) {
            return 0;
        }

        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.a("todoTitle", title);
        extras.a("categoryTitle", category);
        extras.a("todoDesc", desc);
        extras.a("todo_time", todoTime.toString());

        return new JobRequest.Builder(TAG)
                .setBackoffCriteria(5000L, JobRequest.BackoffPolicy.EXPONENTIAL)
                .setExtras(extras)
                .a(startTime)
                .a()
                .D();
    }

    /**
     * Renders a drawable resource into an ARGB_8888 bitmap at its intrinsic size, for the large
     * notification icon. Drawables with no intrinsic size report -1, which createBitmap rejects.
     */
    public Bitmap drawableToBitmap(Context context, int DrawableResourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, DrawableResourceId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // mutate() keeps later changes from reaching drawable state shared with other users of
            // the same resource.
            drawable = android.support.v4.a.a.a_2.g(drawable).mutate();
        }
        Bitmap result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        PersistableBundleCompat extras = params.d();

        String title = "Todo today";
        String message = "Todo";


        // Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one content
        // PendingIntent, refreshed with this intent's extras.
        Intent intent = MainActivity.newIntent(i(), 2);
        PendingIntent mainPendingIntent = PendingIntent.getActivity
                (i(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from Android O. Creating an existing channel id again keeps the
        // user's settings, so repeating this on every run does not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is TAG and must equal the id passed to the builder below.
            NotificationChannel channel = new NotificationChannel(TAG, "Todo", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Notification for your todo");

            NotificationManager notificationManager = i().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        String categoryTitle = extras.b("categoryTitle", "");
        int drawable = CategoryResources.getCategoryIcon(categoryTitle);
        Drawable ic = i().getResources().getDrawable(drawable);
        // A random id makes each reminder post a separate notification instead of replacing the
        // last one. The same id goes into the dismiss intent so the receiver cancels this
        // notification.
        int id = new Random().nextInt();

        //Action for dismissing notification
        Intent dismiss = new Intent(i(), TodoJobCompletedReceiver.class);
        dismiss.setAction("todo_completed");
        dismiss.putExtra("todo_notification_id", id);
        dismiss.putExtra("todo_id", extras.a("todo_id", 0L));
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(i(), 0, dismiss,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Notification notification = new NotificationCompat.Builder(i(), TAG)
                .setContentTitle(title)
                .setContentText(extras.b("todoTitle", message))
                .setAutoCancel(true)
                .setChannelId(TAG)
                .setContentIntent(mainPendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(drawableToBitmap(i(), CategoryResources.getCategoryIcon(extras.b("categoryTitle", "Other"))))
                .setLocalOnly(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();
        NotificationManagerCompat.from(i()).notify(id, notification);

        return Job.Result.SUCCESS;
    }

    public static final String TAG = "TodoReminderJob";
}
