package consentsdk;

import callbacks.CallbackAdapter;
import handlers.IndexedCallback;

/** UMP's consent form request, named only by TabCallbacks' consent part. */
public class ConsentFormRequest {
    public void load(CallbackAdapter onSuccess, IndexedCallback onFailure) {
    }
}
