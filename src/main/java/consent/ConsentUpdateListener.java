package consent;

/** Shrinker residue: the consent-update callback type TabCallbacks implements. */
public interface ConsentUpdateListener {
    void onConsentUpdated();
}
