/*
 * Its constructor accepts any value, and the static createFailure takes a Throwable.
 */
package core;

/** Named only by androidx/activity/Helpers.kt. */
public class KeyBase {
    public KeyBase(Object value) {
    }

    public static Object createFailure(Throwable cause) {
        throw new UnsupportedOperationException();
    }
}
