package com.google.firebase.perf;

import components.ComponentContainer;
import components.ComponentKey;

/** Firebase Performance's registrar, named only by perf/startup. */
public class FirebasePerfRegistrar {
    /**
     * Always throws; it takes the components package's key and container, not
     * com.google.firebase.components types.
     */
    public static Object b(ComponentKey key, ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
