package ia;

/** Named only by app/support/AppUtils.java. */
public class e0_2 extends m1_2 {
    public e0_2(t9.f context, boolean active) {
        super(context, active);
    }
}
