package com.bumptech.glide;

/**
 * Shrinker name of the context Glide hands to a transformation (residue: only
 * transform/UnitTransformation names it).
 */
public class d_2 {
}
