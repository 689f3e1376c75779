package tasks;

/** Shrinker residue of the Play services TaskCompletionSource, named only by TabCallbacks. */
public class TaskCompletionSource {
}
