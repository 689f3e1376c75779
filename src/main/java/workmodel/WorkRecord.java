/*
 * Holds a work item's fields as public slots, most of them untyped Objects. The worker class name
 * is a String, the input is an androidx.work.b_2 and the constraints sit in a nested object with
 * two flags.
 */
package workmodel;

/** WorkManager's WorkSpec, named only by Helpers.kt. */
public class WorkRecord {
    public Object id, state, inputMergerClassName, output, initialDelay, intervalDuration, flexDuration;
    public Object runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration;
    public Object scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation;
    public String workerClassName;
    public androidx.work.b_2 input;
    public Constraints constraints;

    public WorkRecord(Object id, Object state, String workerClassName, Object inputMergerClassName,
            androidx.work.b_2 input, Object output, Object initialDelay, Object intervalDuration, Object flexDuration,
            Constraints constraints, Object runAttemptCount, Object backoffPolicy,
            Object backoffDelayDuration, Object lastEnqueueTime, Object minimumRetentionDuration,
            Object scheduleRequestedAt, Object expedited, Object outOfQuotaPolicy, Object periodCount,
            Object generation) {
    }

    /**
     * Both flags start false, so a new Constraints asks for neither battery nor storage to be not
     * low.
     */
    public static class Constraints {
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
    }
}
