package metrics;

/** The Google datatransport drop reasons, named only by FailureReporter. */
public class LogEventDropped {
    public enum Reason {
        /**
         * Callers use this exact spelling, so it must stay as written.
         */
        INVALID_PAYLOD
    }
}
