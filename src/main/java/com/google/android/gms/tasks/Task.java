package com.google.android.gms.tasks;

/** The Play services Task, named only by MenuItemListener's library part. */
public abstract class Task<TResult> {
}
