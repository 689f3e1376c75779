package ia;

/** Named only by app/support/AppUtils.java. */
public interface z0 {
    boolean b();

    RuntimeException s();

    class b_2 {
        public static b_2 q;
    }
}
