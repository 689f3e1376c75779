package tasks;

/** Shrinker residue named only by androidx/activity/Helpers.kt. */
public interface TaskContinuation {
    Object then(PendingTask task);
}
