package aa;

/** The same null checks as {@link Intrinsics}, under the other short name callers use. */
public final class l_2 extends Intrinsics {
    private l_2() {
    }
}
