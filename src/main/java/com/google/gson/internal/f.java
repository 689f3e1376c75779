package com.google.gson.internal;

import android.os.CancellationSignal;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Shared helpers under one short name. a: a new ArrayList of the items; c and d: Room's
 * CoroutinesRoom.execute for reads (with a cancellation signal) and for writes (in a transaction);
 * e: a view by id under a binding's root; f: the fragment's NavController; t: the index overflow
 * error of Kotlin's indexed loops.
 */
public final class f {
    private f() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> a(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The closed-state marker of a queue segment (only androidx/activity/Helpers.kt reads it). */
    public static final Object z = new Object();

    public static <R> Object c(RoomDatabase db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(db, false, signal, callable, completion);
    }

    public static <R> Object d(RoomDatabase db, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(db, true, callable, completion);
    }

    public static View e(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static NavController f(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void t() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
