package suppliers;

/** Named only by androidx/activity/Helpers.kt. */
public class SupplierRegistry {
    /**
     * Static Object, so readers must cast it.
     */
    public static Object entries;
}
