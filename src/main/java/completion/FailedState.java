package completion;

/** Shrinker residue named only by androidx/activity/Helpers.kt. */
public class FailedState {
    public Throwable cause;
}
