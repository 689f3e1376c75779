package handlers;

/** Shrinker residue of a UMP failure callback, named only by TabCallbacks' consent residue. */
public class IndexedCallback {
    public IndexedCallback(int kind, Object listener) {
    }

    public void onFailure(Object error) {
    }
}
