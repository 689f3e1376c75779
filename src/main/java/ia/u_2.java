package ia;

/** Named only by app/support/AppUtils.java. */
public interface u_2 extends t9.f {
}
