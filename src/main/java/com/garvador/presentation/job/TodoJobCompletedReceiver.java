/*
 * Cancels the reminder notification whose id arrives in the broadcast from a reminder's Dismiss
 * action.
 */
package com.garvador.presentation.job;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TodoJobCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int notifyId = intent.getExtras().getInt("todo_notification_id");

        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, so cancelling is skipped in that case.
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }
}
