package com.google.android.gms.internal.ads;

import consentsdk.ConsentDependencies;
import consentsdk.ConsentFormConfig;

/** Shrinker residue of a UMP form builder, named only by TabCallbacks' consent residue. */
public class mo0 {
    public Object u;

    public mo0(ConsentDependencies dependencies, ConsentFormConfig config) {
    }
}
