package com.google.android.gms.tasks;

/** Shrinker residue of the Play services task Continuation, as l7.b_2 implements it. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task);
}
