package o4;

/** Named only by MenuItemListener's library part. */
public class d_2 {
    public Object e() {
        throw new UnsupportedOperationException();
    }
}
