package ia;

/** Named only by app/support/AppUtils.java. */
public class f1_2 extends m1_2 {
    public f1_2(t9.f context, kotlin.jvm.functions.Function2 block) {
        super(context, false);
    }
}
