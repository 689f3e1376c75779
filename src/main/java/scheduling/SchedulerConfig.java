/*
 * Holds the clock and a per-priority backoff configuration, and turns a priority, earliest time
 * and attempt number into a delay before the next try.
 */
package scheduling;

import clock.Clock;

import com.google.auto.value.AutoValue;

import events.Priority;

import java.util.Map;
import java.util.Set;

@AutoValue
public abstract class SchedulerConfig {

    @AutoValue
    public abstract static class BackoffConfig {

        @AutoValue.Builder
        public abstract static class Builder {
        }

        public abstract long getBaseDelay();

        public abstract Set<NetworkConstraint> getConstraints();

        public abstract long getMaxDelay();
    }

    public enum NetworkConstraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract Clock getClock();

    public abstract Map<Priority, BackoffConfig> getConfigs();

    // Exponential backoff per attempt, at least the time left until minTimestamp and at most the configured maximum.
    public final long getScheduleDelay(Priority priority, long minTimestamp, int attemptNumber) {
        long timeUntilMin = minTimestamp - getClock().getTime();
        // A priority missing from getConfigs leaves backoffConfig null and throws
        // NullPointerException on the next line.
        BackoffConfig backoffConfig = (BackoffConfig) getConfigs().get(priority);
        long baseDelay = backoffConfig.getBaseDelay();
        int previousAttempts = attemptNumber - 1;
        // For attempt 1 the log of zero is negative infinity, so the factor falls back to 1 and
        // the delay equals baseDelay; for baseDelay 100 and attempt 2 the factor is log 10000 /
        // log 100 = 2, giving about 100 × 3 × 2 = 600 before the clamps.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log((baseDelay > 1 ? baseDelay : 2L) * previousAttempts));
        return Math.min(Math.max((long) (baseDelay * Math.pow(3.0d, previousAttempts) * max), timeUntilMin), backoffConfig.getMaxDelay());
    }
}
