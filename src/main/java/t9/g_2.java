package t9;

/** Named only by app/support/AppUtils.java. */
public abstract class g_2 implements f {
    /**
     * Static and null until assigned.
     */
    public static g_2 q;
}
