package com.evernote.android.job.c;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;
import android.os.Build;

import com.evernote.android.job.l;
import com.evernote.android.job.v21.a_2;

/**
 * JobProxy24 class is responsible for scheduling job on devices API24.
 * There is a separate proxy for API 26.
 *
 * @see com.evernote.android.job.d.JobProxy26
 */

@TargetApi(Build.VERSION_CODES.N)
public class JobProxy24 extends a_2 {

    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String tag) {
        super(context, tag);
    }

    /**
     * Only NOT_ROAMING needs the API 24 constant; other types use the parent mapping.
     */
    @Override
    protected int a(l.d networkType) {
        switch (networkType) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;

            default:
                return super.a(networkType);
        }
    }

    /**
     * API 24 accepts the flex window directly in setPeriodic.
     */
    @Override
    protected JobInfo.Builder b(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }

    /**
     * Not expected once flex is supported; the parent handling still runs after the message.
     */
    @Override
    public void c(l request) {
        b_3.c("plantPeriodicFlexSupport called although flex is supported");
        super.c(request);
    }

    /**
     * Any exception during the pending-job lookup counts as not scheduled.
     */
    @Override
    public boolean d(l request) {
        try {
            return a(a().getPendingJob(request.c()), request);
        } catch (Exception e) {
            b_3.a(e);
            return false;
        }
    }
}
