package oa;

/** Named only by app/support/AppUtils.java. */
public abstract class c_2 implements t9.f {
}
