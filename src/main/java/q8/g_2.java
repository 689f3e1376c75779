package q8;

/** Named only by MenuItemListener's library part. */
public class g_2 {
}
