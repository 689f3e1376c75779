package ia;

/** Named only by app/support/AppUtils.java. */
public class j0_2 {
    public static oa.c_2 a;
}
