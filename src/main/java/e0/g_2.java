/*
 * Static helpers around android.app.AppOpsManager. One takes a manager, an op name, a uid and a
 * package name and returns an int; the other two take a Context.
 */
package e0;

/** Named only by app/support/AppUtils.java. */
public class g_2 {
    public static int a(android.app.AppOpsManager manager, String op, int uid, String packageName) {
        throw new UnsupportedOperationException();
    }

    public static String b(android.content.Context context) {
        throw new UnsupportedOperationException();
    }

    public static android.app.AppOpsManager c(android.content.Context context) {
        throw new UnsupportedOperationException();
    }
}
