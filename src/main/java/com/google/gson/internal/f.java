package com.google.gson.internal;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Shared helpers under one short name. c and d: Room's CoroutinesRoom.execute for reads (with a
 * cancellation signal) and for writes (in a transaction).
 */
public final class f {
    private f() {
    }

    /** The closed-state marker of a queue segment (residue: only androidx/activity/Helpers.kt reads it). */
    public static final Object z = new Object();

    public static <R> Object c(RoomDatabase db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(db, false, signal, callable, completion);
    }

    public static <R> Object d(RoomDatabase db, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(db, true, callable, completion);
    }
}
