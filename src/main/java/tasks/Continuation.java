package tasks;

/** Shrinker residue of the Play services task Continuation, as TabCallbacks implements it. */
public interface Continuation {
    Object then(Task task);
}
