package o5;

/** Named only by app/support/AppUtils.java. */
public class s1_2 {
    /**
     * A raw List, so its elements reach callers as Object and need casts.
     */
    public static java.util.List a_5;
}
