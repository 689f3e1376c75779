/*
 * Declares two static methods that take a Bundle and a key, one with a Size and one with a SizeF.
 */
package m0;

/** Named only by app/support/AppUtils.java. */
public class c_2 {
    public static void a(android.os.Bundle bundle, String key, android.util.Size value) {
        throw new UnsupportedOperationException();
    }

    public static void b(android.os.Bundle bundle, String key, android.util.SizeF value) {
        throw new UnsupportedOperationException();
    }
}
