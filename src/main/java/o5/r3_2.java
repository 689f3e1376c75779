package o5;

/** Named only by app/support/AppUtils.java. */
public class r3_2 {
    public r3_2(int kind, String name) {
    }
}
