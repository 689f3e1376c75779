package com.google.firebase.remoteconfig;

import components.ComponentContainer;
import components.ComponentKey;

/** Firebase Remote Config's registrar, named only by perf/startup. */
public class RemoteConfigRegistrar {
    /**
     * Always throws; it takes the components package's key and container, not
     * com.google.firebase.components types.
     */
    public static Object a(ComponentKey key, ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
