package com.google.android.gms.tasks;

/** Shrinker residue of the Play services Task, named only by l7.b_2's residue part. */
public abstract class Task<TResult> {
}
