/*
 * Passes its context and true to the m1_2 constructor and holds one shared static field updater.
 */
package ia;

/** Named only by app/support/AppUtils.java. */
public class g0_2 extends m1_2 {
    public static java.util.concurrent.atomic.AtomicIntegerFieldUpdater u;

    public g0_2(t9.d_2 continuation, t9.f context) {
        super(context, true);
    }
}
