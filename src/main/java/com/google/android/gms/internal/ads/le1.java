package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A binding of a LinearLayout root and two of its views, shared by two layouts: kind 5 is
 * setting_lay (s toolbar, t settings container), kind 4 a multi-select row (s check box, t title).
 */
public final class le1 {
    public final LinearLayout q;
    public final View s;
    public final View t;
    public final int r;

    public le1(LinearLayout root, View s, View t, int kind) {
        this.q = root;
        this.s = s;
        this.t = t;
        this.r = kind;
    }

    public View a() {
        return q;
    }
}
