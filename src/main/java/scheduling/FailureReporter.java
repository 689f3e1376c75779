/*
 * Serves two roles through the same two fields: as a critical section, first must be an Uploader
 * and second a map from log source to dropped-event count, each entry recorded as a drop; as a
 * deferred handler, both fields must be handlers and get the provider, first then second.
 */
package scheduling;

import inject.Deferred;
import inject.Provider;

import metrics.LogEventDropped;

import synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.Set;

public final class FailureReporter implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {

    public final Object first;

    public final Object second;

    public FailureReporter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object execute() {
        // Each entry maps a log source to the number of events dropped as invalid payload.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
            ((Uploader) this.first).clientHealthMetricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }
}
