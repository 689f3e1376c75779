package com.google.android.gms.tasks;

/** The Play services task Continuation, as menu.MenuItemListener implements it. */
public interface Continuation<TResult, TContinuationResult> {
    /**
     * Called with the finished task; what it returns becomes the result of the next task.
     */
    TContinuationResult then(Task<TResult> task);
}
