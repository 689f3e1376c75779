package com.google.firebase.components;

/** Firebase's component factory, as menu.MenuItemListener implements it. */
public interface ComponentFactory<T> {
    /**
     * It has one abstract method, so a lambda can serve as the factory.
     */
    T create(ComponentContainer container);
}
