package tasks;

import java.util.concurrent.Executor;

/** Shrinker residue of the Play services Task, named only by residue (TabCallbacks, Helpers). */
public abstract class Task<TResult> {
    public abstract Task continueWithTask(Executor executor, Object continuation);
}
