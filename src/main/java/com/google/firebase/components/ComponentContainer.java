package com.google.firebase.components;

/** Firebase's component container, named only by MenuItemListener's library part. */
public interface ComponentContainer {
    <T> T a(Class<T> type);

    /**
     * Unlike the typed a, the methods b, c and h return plain Object, so callers must cast.
     */
    Object b(Qualified<?> qualified);

    Object c(Class<?> type);

    Object h(Class<?> type);
}
