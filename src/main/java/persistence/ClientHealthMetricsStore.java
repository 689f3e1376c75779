package persistence;

import metrics.LogEventDropped;

/** Shrinker residue of the Google datatransport metrics store, named only by the scheduling residue. */
public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);

    void resetClientMetrics();
}
