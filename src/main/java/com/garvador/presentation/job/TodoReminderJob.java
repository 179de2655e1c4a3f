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
import android.support.v4.graphics.drawable.DrawableCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.garvador.R;
import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.resources.CategoryResources;
import com.garvador.presentation.view.activity.MainActivity;

import java.util.Random;

import org.joda.time.DateTime;

public class TodoReminderJob extends Job {


    public static int scheduleTodo(TodoModel todo) {

        return scheduleReminder(
                todo.title,
                todo.note,
                todo.category.getTitle(),
                todo.date
        );
    }

    public static int scheduleReminder(String title, String desc, String category,
                                       DateTime todoTime) {
        long startTime = todoTime.getMillis() - DateTime.now().getMillis();
        //don't set a job for less than 100 ms
        if (startTime < 100) {
            // 0 means "no reminder". AddTodoActivity stores the same sentinel when no job is
            // scheduled.
            return 0;
        }

        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("todoTitle", title);
        extras.putString("categoryTitle", category);
        extras.putString("todoDesc", desc);
        // Joda's DateTime.toString writes the time as an ISO-8601 string.
        extras.putString("todo_time", todoTime.toString());

        // setExact runs the job once after startTime ms. The backoff starts at 5000 ms and grows
        // exponentially, but only matters if a run asks to be rescheduled. schedule() returns the
        // job id given back to callers.
        return new JobRequest.Builder(TAG)
                .setBackoffCriteria(5000L, JobRequest.BackoffPolicy.EXPONENTIAL)
                .setExtras(extras)
                .setExact(startTime)
                .build()
                .schedule();
    }

    /**
     * Rasterises a drawable resource to an ARGB_8888 bitmap at its intrinsic size, for the
     * notification's large icon. The drawable needs a positive intrinsic width and height,
     * otherwise Bitmap.createBitmap throws.
     */
    public Bitmap drawableToBitmap(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // wrap plus mutate gives a tint-capable copy, so changes do not leak into the shared
            // cached drawable state.
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Bounds set to the whole canvas make the drawable fill the bitmap exactly.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        // These are the extras written by scheduleReminder.
        PersistableBundleCompat extras = params.getExtras();

        String title = "Todo today";
        String message = "Todo";


        // Tapping the notification opens MainActivity. Request code 0 is shared, so
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
        Intent intent = MainActivity.newIntent(getContext(), 2);
        PendingIntent mainPendingIntent = PendingIntent.getActivity
                (getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels are required from Android O. Creating one that already exists leaves its
        // importance unchanged, so repeating this on every run is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(TAG, "Todo", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Notification for your todo");

            NotificationManager notificationManager = getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        String categoryTitle = extras.getString("categoryTitle", "");
        int iconResId = CategoryResources.getCategoryIcon(categoryTitle);
        Drawable ic = getContext().getResources().getDrawable(iconResId);
        // One random int serves as both the notification id and the broadcast request code. Each
        // notification then gets its own Dismiss PendingIntent instead of overwriting a shared
        // one. A repeated value would replace an earlier notification.
        int id = new Random().nextInt();

        //Action for dismissing notification
        Intent dismiss = new Intent(getContext(), TodoJobCompletedReceiver.class);
        dismiss.setAction("todo_completed");
        dismiss.putExtra("todo_notification_id", id);
        dismiss.putExtra("todo_id", extras.getLong("todo_id", 0L));
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(getContext(), id, dismiss,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Notification notification = new NotificationCompat.Builder(getContext(), TAG)
                .setContentTitle(title)
                .setContentText(extras.getString("todoTitle", message))
                .setAutoCancel(true)
                .setChannelId(TAG)
                .setContentIntent(mainPendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(drawableToBitmap(getContext(), CategoryResources.getCategoryIcon(extras.getString("categoryTitle", "Other"))))
                .setLocalOnly(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .addAction(R.drawable.ic_notification, "Dismiss", dismissPendingIntent)
                .build();
        // The notification is posted under the same id that the Dismiss broadcast later cancels.
        NotificationManagerCompat.from(getContext()).notify(id, notification);

        // Success is reported unconditionally, so the library never reschedules a run.
        return Job.Result.SUCCESS;
    }

    public static final String TAG = "TodoReminderJob";
}
