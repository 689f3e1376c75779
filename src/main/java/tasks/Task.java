package tasks;

import java.util.concurrent.Executor;

/** The Play services Task, named only by TabCallbacks and Helpers. */
public abstract class Task<TResult> {
    /**
     * The continuation is typed Object, so any object is accepted here, including a
     * SuccessContinuation.
     */
    public abstract Task continueWithTask(Executor executor, Object continuation);
}
