package ia;

/** Named only by app/support/AppUtils.java. */
public class p1_2 {
    public static n0_2 a() {
        throw new UnsupportedOperationException();
    }
}
