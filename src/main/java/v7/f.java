package v7;

/** Shrinker residue named only by l7.b_2's residue part. */
public class f {
}
