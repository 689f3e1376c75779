package consentsdk;

import java.util.concurrent.atomic.AtomicReference;

/** Shrinker residue of UMP's consent form loader, named only by TabCallbacks' consent residue. */
public class ConsentFormLoader {
    public final AtomicReference<ConsentFormConfig> formConfig = new AtomicReference<>();
    public InstanceProvider builderProvider;
}
