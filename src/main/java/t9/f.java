package t9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface f {
    <E> E a(Object key);

    f K(f context);
}
