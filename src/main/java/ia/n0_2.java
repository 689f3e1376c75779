/*
 * Abstract and implementing t9.f. It shares one static int, and two of its methods take a boolean
 * flag.
 */
package ia;

/** Named only by app/support/AppUtils.java. */
public abstract class n0_2 implements t9.f {
    public static int v;

    public void Z(boolean unconfined) {
    }

    public void a0(boolean unconfined) {
    }

    public long b0() {
        throw new UnsupportedOperationException();
    }
}
