package z9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface p_2 {
}
