package t9;

/** Named only by app/support/AppUtils.java. */
public interface f {
    <E> E a(Object key);

    f K(f context);
}
