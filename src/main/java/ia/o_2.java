package ia;

/** Named only by app/support/AppUtils.java. */
public class o_2 {
    public Throwable a;
}
