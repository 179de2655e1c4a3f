/*
 * Schedules jobs through the API 24 JobScheduler by overriding a few JobProxy21 hooks. It adds the
 * not-roaming network type, passes the flex window to setPeriodic, and looks up one pending job by
 * id. Anything it does not handle falls through to JobProxy21.
 */
package com.evernote.android.job.v24;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.os.Build;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.JobProxy21;

/**
 * JobProxy24 class is responsible for scheduling job on devices API24.
 * There is a separate proxy for API 26.
 *
 * @see com.evernote.android.job.v26.JobProxy26
 */

@TargetApi(Build.VERSION_CODES.N)
public class JobProxy24 extends JobProxy21 {

    /**
     * Uses the fixed tag "JobProxy24"; JobProxy26 calls the two-argument constructor instead so
     * that it can pass its own tag.
     */
    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected int convertNetworkType(JobRequest.NetworkType networkType) {
        switch (networkType) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;

            default:
                return super.convertNetworkType(networkType);
        }
    }

    /**
     * The two-argument setPeriodic hands the flex window to the platform directly.
     */
    @Override
    protected JobInfo.Builder createBuilderPeriodic(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }

    @Override
    public void plantPeriodicFlexSupport(JobRequest request) {
        mCat.w("plantPeriodicFlexSupport called although flex is supported");
        super.plantPeriodicFlexSupport(request);
    }

    /**
     * If the lookup throws, the exception is logged and the job is reported as not scheduled.
     */
    @Override
    public boolean isPlatformJobScheduled(JobRequest request) {
        try {
            return isJobInfoScheduled(getJobScheduler().getPendingJob(request.getJobId()), request);
        } catch (Exception e) {
            mCat.e(e);
            return false;
        }
    }
}
