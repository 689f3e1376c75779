package na;

/** Named only by app/support/AppUtils.java. */
public class s_2 extends ia.m1_2 {
    public s_2(t9.d_2 continuation, t9.f context) {
        // Always passes true as the superclass flag.
        super(context, true);
    }
}
