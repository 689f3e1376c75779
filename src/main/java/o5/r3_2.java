package o5;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class r3_2 {
    public r3_2(int kind, String name) {
    }
}
