package t9;

/** Named only by app/support/AppUtils.java. */
public interface d_2 {
    f getContext();
}
