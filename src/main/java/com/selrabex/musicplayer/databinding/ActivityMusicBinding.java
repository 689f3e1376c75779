/*
 * Inflates the activity layout without a parent and keeps three views from it: the drawer at its
 * root, the navigation view, and the footer wrapped in its own binding. getRoot returns the same
 * drawer as the drawerLayout field.
 */
package com.selrabex.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.selrabex.musicplayer.R;

/**
 * View binding of layout activity_music: the drawer, its navigation view and the mini-player footer.
 */
public final class ActivityMusicBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final FooterPlayerBinding footer;

    private ActivityMusicBinding(DrawerLayout drawerLayout, NavigationView navigationView, FooterPlayerBinding footer) {
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.footer = footer;
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static ActivityMusicBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the layout's own root comes back. The cast throws
        // ClassCastException if that root is not a DrawerLayout.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_music, null, false);
        // Looked up once; if the id is missing, bind receives null and the footer binding's
        // lookups throw NullPointerException.
        View footer = root.findViewById(R.id.footer);
        return new ActivityMusicBinding(root, root.findViewById(R.id.navigation_view), FooterPlayerBinding.bind(footer));
    }
}
