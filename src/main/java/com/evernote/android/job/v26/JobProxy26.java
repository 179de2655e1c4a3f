/*
 * Adds API 26 builder options on top of JobProxy24: a metered network type, transient extras, and
 * battery-not-low and storage-not-low constraints. Each override adds its own part and leaves the
 * rest to JobProxy24 and JobProxy21.
 */
package com.evernote.android.job.v26;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.os.Build;

import com.evernote.android.job.v24.JobProxy24;
import com.evernote.android.job.JobRequest;

/**
 * JobProxy26 class is responsible for scheduling job on devices API26.
 *
 * @see JobProxy24
 */
@TargetApi(Build.VERSION_CODES.O)
public class JobProxy26 extends JobProxy24 {

    public JobProxy26(Context context) {
        super(context, "JobProxy26");
    }

    @Override
    protected int convertNetworkType(JobRequest.NetworkType networkType) {
        // Only METERED is mapped here; NOT_ROAMING goes to JobProxy24 and every other type goes on
        // to JobProxy21.
        switch (networkType) {
            case METERED:
                return JobInfo.NETWORK_TYPE_METERED;

            default:
                return super.convertNetworkType(networkType);
        }
    }

    @Override
    protected JobInfo.Builder setTransientBundle(JobRequest request, JobInfo.Builder builder) {
        return builder.setTransientExtras(request.getTransientExtras());
    }

    @Override
    protected JobInfo.Builder createBaseBuilder(JobRequest request, boolean periodic) {
        // The superclass builds the base first, and the two constraints are then set from the
        // request's own flags.
        return super.createBaseBuilder(request, periodic)
                .setRequiresBatteryNotLow(request.requiresBatteryNotLow())
                .setRequiresStorageNotLow(request.requiresStorageNotLow());
    }

    @Override
    protected boolean isJobInfoScheduled(JobInfo pendingJob, JobRequest request) {
        // getPendingJob returns null when no job with that id is pending, and that makes this
        // false.
        return pendingJob != null && pendingJob.getId() == request.getJobId();
    }
}
