package ia;

/** Named only by app/support/AppUtils.java. */
public class u0_2 {
}
