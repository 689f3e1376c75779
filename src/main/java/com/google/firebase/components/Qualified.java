package com.google.firebase.components;

/** Firebase's qualified component key, named only by MenuItemListener's library part. */
public class Qualified<T> {
}
