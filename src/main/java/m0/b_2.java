/*
 * Declares one static method that takes a Bundle, a key and an IBinder.
 */
package m0;

/** Named only by app/support/AppUtils.java. */
public class b_2 {
    public static void a(android.os.Bundle bundle, String key, android.os.IBinder value) {
        throw new UnsupportedOperationException();
    }
}
