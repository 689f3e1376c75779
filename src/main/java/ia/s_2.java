/*
 * Two static methods that each return a t9.f: one from two t9.f values and a flag, the other from
 * a scope and a t9.f.
 */
package ia;

/** Named only by app/support/AppUtils.java. */
public class s_2 {
    public static t9.f a(t9.f first, t9.f second, boolean isNew) {
        throw new UnsupportedOperationException();
    }

    public static t9.f b(Object scope, t9.f context) {
        throw new UnsupportedOperationException();
    }
}
