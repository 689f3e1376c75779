package androidx.work;

/** WorkManager's Data and its builder, named only by Helpers.kt. */
public class b_2 {
    public java.util.Map a;

    public b_2(java.util.Map values) {
        // Keeps the given map itself, so later changes to it show here.
        a = values;
    }

    public static void b(b_2 data) {
    }

    public static class a_2 {
        /**
         * Starts empty; a() merges maps in, and later keys overwrite earlier ones.
         */
        public final java.util.Map a = new java.util.HashMap();

        public void a(java.util.Map values) {
            a.putAll(values);
        }
    }
}
