/*
 * Maps job tags to job instances for the android-job library.
 */
package com.garvador.presentation.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class TodoJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        switch (tag) {
            case TodoReminderJob.TAG:
                return new TodoReminderJob();
            default:
                // Unknown tags return null, so the library creates no job for them.
                return null;
        }
    }
}
