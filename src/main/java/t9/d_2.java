package t9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface d_2 {
    f getContext();
}
