package androidx.appcompat.widget;

/** Named only by androidx/activity/Helpers.kt. */
public final class w1_2 {
    /**
     * Every call throws UnsupportedOperationException, whatever the argument, null included.
     */
    public static Object h(Object value) {
        throw new UnsupportedOperationException();
    }
}
