package u9;

/** Named only by app/support/AppUtils.java. */
public class a_2 {
    /**
     * It has no initializer, so it reads null until something assigns it.
     */
    public static Object COROUTINE_SUSPENDED;
}
