package tasks;

/** The Play services SuccessContinuation, as TabCallbacks implements it. */
public interface SuccessContinuation {
    /**
     * Returns the Task that runs next, once the previous one has succeeded.
     */
    Task then(Object result);
}
