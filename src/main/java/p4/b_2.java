package p4;

/** The callback type menu.MenuItemListener implements as p4.b_2.a_2. */
public class b_2 {
    public interface a_2 {
        /**
         * Returns Object, so callers must cast the result.
         */
        Object c();
    }
}
