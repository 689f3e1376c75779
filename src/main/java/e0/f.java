/*
 * Three static helpers and no state. One takes a Context and a Class, one takes a manager object
 * and two strings, and one takes a single string.
 */
package e0;

/** Named only by app/support/AppUtils.java. */
public class f {
    public static Object a(android.content.Context context, Class<?> type) {
        throw new UnsupportedOperationException();
    }

    public static int c(Object manager, String op, String packageName) {
        throw new UnsupportedOperationException();
    }

    public static String d(String permission) {
        throw new UnsupportedOperationException();
    }
}
