package app.runtime;

/** The same null checks as {@link aa.Intrinsics}, under the name the scheduling callbacks import. */
public final class Intrinsics extends aa.Intrinsics {
    private Intrinsics() {
    }
}
