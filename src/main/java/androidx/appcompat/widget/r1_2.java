package androidx.appcompat.widget;

/** Shrinker name of PopupMenu's item click listener, as scheduling/TabCallbacks implements it. */
public final class r1_2 {
    public interface a_2 extends PopupMenu.OnMenuItemClickListener {
    }
}
