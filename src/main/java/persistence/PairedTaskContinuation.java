package persistence;

import remoteconfig.RemoteConfig;
import tasks.Task;

/** A Remote Config task continuation, named only by TabCallbacks. */
public class PairedTaskContinuation {
    public PairedTaskContinuation(RemoteConfig remoteConfig, Task first, Task second, int kind) {
    }
}
