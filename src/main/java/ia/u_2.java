package ia;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface u_2 extends t9.f {
}
