package com.google.firebase.components;

/** Shrinker residue of Firebase's component factory, as l7.b_2 implements it. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
