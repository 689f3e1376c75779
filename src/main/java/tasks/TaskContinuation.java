package tasks;

/** Named only by androidx/activity/Helpers.kt. */
public interface TaskContinuation {
    /**
     * Returns Object, unlike SuccessContinuation.then, which returns a Task.
     */
    Object then(PendingTask task);
}
