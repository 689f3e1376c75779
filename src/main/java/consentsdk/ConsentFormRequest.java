package consentsdk;

import callbacks.CallbackAdapter;
import handlers.IndexedCallback;

/** Shrinker residue of UMP's consent form request, named only by TabCallbacks' consent residue. */
public class ConsentFormRequest {
    public void load(CallbackAdapter onSuccess, IndexedCallback onFailure) {
    }
}
