package com.google.android.gms.internal.measurement;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class ga_2 {
    /**
     * It starts null and nothing here assigns it, so r.zza() needs a null check first.
     */
    public static Holder r;

    public interface Holder {
        Flags zza();
    }

    public interface Flags {
        Object zze();

        Object zzl();
    }
}
