package ia;

/** Named only by app/support/AppUtils.java. */
public interface x_2 {
}
