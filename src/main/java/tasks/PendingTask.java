package tasks;

/** Named only by androidx/activity/Helpers.kt. */
public class PendingTask {
    public Object getResult() {
        throw new UnsupportedOperationException();
    }
}
