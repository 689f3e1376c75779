/*
 * Exposes a static, assignable Implementations whose addSuppressed takes a target Throwable and a
 * suppressed Throwable.
 */
package platform;

/** Named only by androidx/activity/Helpers.kt. */
public class PlatformSupport {
    public static Implementations implementations;

    public interface Implementations {
        void addSuppressed(Throwable target, Throwable suppressed);
    }
}
