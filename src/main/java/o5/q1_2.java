package o5;

/** Shrinker residue named only by app/support/AppUtils.java. */
public interface q1_2 {
    Object zza_2();
}
