package tasks;

/** The Play services task Continuation, as TabCallbacks implements it. */
public interface Continuation {
    /**
     * Receives the finished task; the value it returns is the continuation's result.
     */
    Object then(Task task);
}
