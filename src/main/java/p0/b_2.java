package p0;

/** Named only by app/support/AppUtils.java. */
public class b_2 {
    public static boolean a(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
