/*
 * Sets a trace tag on a JobInfo builder through setTraceTag.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobTraceHelper {

    public static void setJobTraceTag(JobInfo.Builder builder, String tag) {
        builder.setTraceTag(tag);
    }
}
