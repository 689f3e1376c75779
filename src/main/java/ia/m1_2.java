/*
 * The base class that several ia classes extend. Each passes a t9.f and a boolean flag up to its
 * constructor.
 */
package ia;

/** Named only by app/support/AppUtils.java. */
public class m1_2 {
    public m1_2(t9.f context, boolean active) {
    }

    public void j0(int start, Object receiver, kotlin.jvm.functions.Function2 block) {
    }

    public Object J() {
        throw new UnsupportedOperationException();
    }

    public void r(Throwable cause) {
    }

    public void f(Object result) {
    }
}
