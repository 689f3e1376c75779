package ia;

/** Named only by app/support/AppUtils.java. */
public class r1_2 extends m1_2 {
    public t9.f s;

    public r1_2(t9.d_2 continuation, t9.f context) {
        super(context, true);
    }
}
