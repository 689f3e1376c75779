package u9;

/** Shrinker residue named only by app/support/AppUtils.java. */
public class a_2 {
    public static Object COROUTINE_SUSPENDED;
}
