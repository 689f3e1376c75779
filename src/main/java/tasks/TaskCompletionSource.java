package tasks;

/** The Play services TaskCompletionSource, named only by TabCallbacks. */
public class TaskCompletionSource {
}
