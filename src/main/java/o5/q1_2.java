package o5;

/** Named only by app/support/AppUtils.java. */
public interface q1_2 {
    /**
     * Returns Object, so callers must cast the result.
     */
    Object zza_2();
}
