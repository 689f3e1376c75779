package ia;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class u0_2 {
}
