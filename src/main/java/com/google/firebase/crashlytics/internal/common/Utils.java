/*
 * Both helpers throw UnsupportedOperationException on every call. c takes a latch with a Play
 * services Task, and d takes a TaskCompletionSource with a Task from the tasks package.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

/** Crashlytics' task helpers, named only by menu.MenuItemListener and TabCallbacks. */
public class Utils {
    public static Object c(CountDownLatch latch, com.google.android.gms.tasks.Task task) {
        throw new UnsupportedOperationException();
    }

    public static Object d(tasks.TaskCompletionSource source, tasks.Task task) {
        throw new UnsupportedOperationException();
    }
}
