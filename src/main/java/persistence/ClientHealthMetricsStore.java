package persistence;

import metrics.LogEventDropped;

/** The Google datatransport metrics store, named only by the scheduling classes. */
public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    /**
     * Records count drops at once for one reason and log source.
     */
    void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);

    void resetClientMetrics();
}
