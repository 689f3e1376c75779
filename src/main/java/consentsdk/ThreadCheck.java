package consentsdk;

/** A UMP thread check, named only by TabCallbacks' consent part. */
public class ThreadCheck {
    public static void check() {
    }
}
