/*
 * Nests a_2, which holds one Throwable in a final field set by its constructor.
 */
package q9;

/** Named only by app/support/AppUtils.java. */
public class e_2 {
    public static final class a_2 {
        public final Throwable q;

        public a_2(Throwable exception) {
            q = exception;
        }
    }
}
