package completion;

/** Named only by androidx/activity/Helpers.kt. */
public class FailedState {
    /**
     * Starts as null; this class never sets it.
     */
    public Throwable cause;
}
