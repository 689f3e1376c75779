package v7;

import java.util.concurrent.Executor;

/** Shrinker residue of a Firebase component l7.b_2's residue part builds. */
public class e_2 {
    public e_2(Object context, Object first, Object second, Object third, Executor executor) {
    }
}
