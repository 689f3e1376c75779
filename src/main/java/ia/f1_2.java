package ia;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class f1_2 extends m1_2 {
    public f1_2(t9.f context, z9.p_2 block) {
        super(context, false);
    }
}
