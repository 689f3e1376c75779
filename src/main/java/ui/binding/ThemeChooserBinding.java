package ui.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout activity_theme (the theme chooser): r app bar, s pager, t tabs, u toolbar. */
public final class ThemeChooserBinding {
    public final RelativeLayout q;
    public final AppBarLayout r;
    public final ViewPager2 s;
    public final TabLayout t;
    public final Toolbar u;

    /**
     * The parameters are stored in slot order q to u, and q is the root.
     */
    public ThemeChooserBinding(RelativeLayout root, AppBarLayout appBar, ViewPager2 pager, TabLayout tabs, Toolbar toolbar) {
        q = root;
        r = appBar;
        s = pager;
        t = tabs;
        u = toolbar;
    }
}
