package com.google.android.gms.internal.ads;

import consentsdk.ConsentDependencies;
import consentsdk.ConsentFormConfig;

/** A UMP form builder, named only by TabCallbacks' consent part. */
public class mo0 {
    public Object u;

    /**
     * Both arguments are dropped, and nothing here assigns u, so it stays null.
     */
    public mo0(ConsentDependencies dependencies, ConsentFormConfig config) {
    }
}
