package na;

/** Named only by app/support/AppUtils.java. */
public interface d_2 {
}
