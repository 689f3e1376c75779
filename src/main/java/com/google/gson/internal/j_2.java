package com.google.gson.internal;

/** Shrinker residue of gson's object constructor, as Helpers.kt and AppUtils.java implement it. */
public interface j_2 {
    Object i();
}
