package v7;

import java.util.concurrent.Executor;

/** A Firebase component MenuItemListener's library part builds. */
public class e_2 {
    /**
     * The constructor keeps none of its arguments.
     */
    public e_2(Object context, Object first, Object second, Object third, Executor executor) {
    }
}
