package q9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class d_2 {
    public Object q;
    public Object r;
}
