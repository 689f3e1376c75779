package androidx.appcompat.widget;

/** Shrinker residue named only by androidx/activity/Helpers.kt. */
public final class w1_2 {
    public static Object h(Object value) {
        throw new UnsupportedOperationException();
    }
}
