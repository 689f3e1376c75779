package suppliers;

/** Named only by androidx/activity/Helpers.kt. */
public interface ValueSupplier {
    /**
     * Returns Object, so callers must cast the result.
     */
    Object zza_2();
}
