package ui.binding;

/** The drawer's content part (app bar, nav host and footer) as DrawerBinding names it; nothing reads its views. */
public final class DrawerContentBinding {
}
