package ia;

/** Named only by app/support/AppUtils.java. */
public class c_2 extends m1_2 {
    public n0_2 u;

    public c_2(t9.f context, Thread thread, n0_2 eventLoop) {
        super(context, true);
    }
}
