/*
 * Holds a drawer screen's views: the drawer layout, the binding for its content, and the
 * navigation view.
 */
package ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding {
    public final DrawerLayout drawerLayout;

    public final DrawerContentBinding drawerCallback;

    public final NavigationView navigationView;

    public DrawerBinding(DrawerLayout drawerLayout, DrawerLayout drawerLayout2, DrawerContentBinding drawerCallback, NavigationView navigationView) {
        // The first DrawerLayout argument is never stored; the field takes the second one.
        this.drawerLayout = drawerLayout2;
        this.drawerCallback = drawerCallback;
        this.navigationView = navigationView;
    }
}
