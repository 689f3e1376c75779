package e7;

/** Named only by MenuItemListener's library part. */
public class e_2 {
    public Object c() {
        throw new UnsupportedOperationException();
    }
}
