package p4;

/** Shrinker residue: the callback type l7.b_2 implements as p4.b_2.a_2. */
public class b_2 {
    public interface a_2 {
        Object c();
    }
}
