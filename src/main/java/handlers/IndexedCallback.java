package handlers;

/** A UMP failure callback, named only by TabCallbacks' consent part. */
public class IndexedCallback {
    public IndexedCallback(int kind, Object listener) {
    }

    public void onFailure(Object error) {
    }
}
