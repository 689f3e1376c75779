/*
 * Declares two static methods that each take a t9.f context and an Object.
 */
package na;

/** Named only by app/support/AppUtils.java. */
public class w_2 {
    public static Object c(t9.f context, Object countOrElement) {
        throw new UnsupportedOperationException();
    }

    public static void a(t9.f context, Object oldState) {
    }
}
