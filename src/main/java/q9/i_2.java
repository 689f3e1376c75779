package q9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class i_2 {
    public static i_2 a;
}
