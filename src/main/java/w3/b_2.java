package w3;

/** Named only by app/support/AppUtils.java. */
public class b_2 {
    /**
     * Throws UnsupportedOperationException whatever argument is passed.
     */
    public static Object G(Object bytes) {
        throw new UnsupportedOperationException();
    }
}
