package consent;

/** The consent-update callback type TabCallbacks implements. */
public interface ConsentUpdateListener {
    /**
     * Takes no arguments, so implementers must read the new consent state themselves.
     */
    void onConsentUpdated();
}
