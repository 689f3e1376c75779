package v7;

/** Named only by MenuItemListener's library part. */
public class f {
}
