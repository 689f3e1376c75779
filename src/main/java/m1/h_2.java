package m1;

/** Named only by app/support/AppUtils.java. */
public class h_2 {
    public boolean b;
    public boolean c;
}
