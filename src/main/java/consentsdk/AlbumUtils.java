package consentsdk;

/** Shrinker residue of a UMP thread check, named only by TabCallbacks' consent residue. */
public class AlbumUtils {
    public static void check() {
    }
}
