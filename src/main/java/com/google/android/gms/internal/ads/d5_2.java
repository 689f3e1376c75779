package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public interface d5_2 {
    long a(m_2 value);

    void b(long position);

    void c(String message, Throwable error);

    void d(boolean enabled, android.content.Context context, ji0 value);

    void f(Throwable error, String message, float value);
}
