package com.google.firebase.perf.metrics;

import android.content.Context;

/** Firebase Performance's app start trace, named only by perf/startup. */
public class AppStartTrace {
    /**
     * i always throws UnsupportedOperationException, and both m and b_2.run do nothing.
     */
    public static AppStartTrace i() {
        throw new UnsupportedOperationException();
    }

    public void m(Context context) {
    }

    public static final class b_2 implements Runnable {
        public b_2(AppStartTrace trace) {
        }

        @Override
        public void run() {
        }
    }
}
