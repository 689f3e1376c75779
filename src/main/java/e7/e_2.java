package e7;

/** Shrinker residue named only by l7.b_2's residue part. */
public class e_2 {
    public Object c() {
        throw new UnsupportedOperationException();
    }
}
