package tasks;

/** The Play services Tasks helpers, named only by TabCallbacks. */
public class Tasks {
    /**
     * Throws UnsupportedOperationException on every call, whatever tasks are passed.
     */
    public static Task whenAllComplete(Task... tasks) {
        throw new UnsupportedOperationException();
    }
}
