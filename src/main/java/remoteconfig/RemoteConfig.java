package remoteconfig;

import configs.ConfigContainer;
import tasks.Task;

import java.util.concurrent.Executor;

/** Firebase Remote Config, named only by TabCallbacks. */
public class RemoteConfig {
    public Cache fetchedConfigsCache;
    /**
     * Fetched configs wait in fetchedConfigsCache; the ones in use are read from here.
     */
    public Cache activatedConfigsCache;
    public Executor executor;

    public interface Cache {
        Task<ConfigContainer> get();
    }
}
