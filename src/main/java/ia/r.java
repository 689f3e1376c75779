package ia;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface r {
}
