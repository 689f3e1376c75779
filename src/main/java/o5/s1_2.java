package o5;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class s1_2 {
    public static java.util.List a_5;
}
