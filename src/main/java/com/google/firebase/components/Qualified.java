package com.google.firebase.components;

/** Shrinker residue of Firebase's qualified component key, named only by l7.b_2's residue part. */
public class Qualified<T> {
}
