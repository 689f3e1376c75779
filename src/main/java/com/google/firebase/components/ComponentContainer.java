package com.google.firebase.components;

/** Shrinker residue of Firebase's component container, named only by l7.b_2's residue part. */
public interface ComponentContainer {
    <T> T a(Class<T> type);

    Object b(Qualified<?> qualified);

    Object c(Class<?> type);

    Object h(Class<?> type);
}
