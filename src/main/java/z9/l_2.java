package z9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface l_2 {
    Object g(Object value);
}
