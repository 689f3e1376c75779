package tasks;

/** Shrinker residue of the Play services SuccessContinuation, as TabCallbacks implements it. */
public interface SuccessContinuation {
    Task then(Object result);
}
