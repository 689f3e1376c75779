package keydata;

/** Named only by androidx/activity/Helpers.kt. */
public class KeyBytes {
    public static KeyBytes copyOf(Object bytes) {
        throw new UnsupportedOperationException();
    }
}
