/*
 * Wraps a view that already holds the tab screen, looking up the floating button, toolbar, pager
 * and tab strip once by id.
 */
package com.selrabex.musicplayer.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selrabex.musicplayer.R;

/**
 * Holds the tab screen's views (R.layout.tab_screen).
 */
public final class TabScreenBinding {
    public final View root;
    public final FloatingActionButton fab;
    public final Toolbar toolBar;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    /**
     * Each lookup searches under the given view; an id absent from it leaves that field null
     * without an error.
     */
    private TabScreenBinding(View root) {
        this.root = root;
        fab = root.findViewById(R.id.fab);
        toolBar = root.findViewById(R.id.tool_bar);
        pager = root.findViewById(R.id.pager);
        tabLayout = root.findViewById(R.id.tab_layout);
    }

    /**
     * bind does no inflating, so the caller supplies the inflated tab_screen view.
     */
    public static TabScreenBinding bind(View view) {
        return new TabScreenBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
