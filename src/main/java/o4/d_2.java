package o4;

/** Shrinker residue named only by l7.b_2's residue part. */
public class d_2 {
    public Object e() {
        throw new UnsupportedOperationException();
    }
}
