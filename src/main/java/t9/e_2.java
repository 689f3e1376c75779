package t9;

/** Named only by app/support/AppUtils.java. */
public class e_2 {
    public static class a_2 {
        /**
         * Static and null until assigned.
         */
        public static a_2 q;
    }
}
