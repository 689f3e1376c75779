package keyset;

/** Named only by androidx/activity/Helpers.kt. */
public class KeyPrimitiveSet {
    public Object annotations;
    public Object primitives;
    public Object primary;
}
