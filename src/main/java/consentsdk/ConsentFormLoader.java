package consentsdk;

import java.util.concurrent.atomic.AtomicReference;

/** UMP's consent form loader, named only by TabCallbacks' consent part. */
public class ConsentFormLoader {
    /**
     * AtomicReference lets threads read and replace the form config without a lock.
     */
    public final AtomicReference<ConsentFormConfig> formConfig = new AtomicReference<>();
    public InstanceProvider builderProvider;
}
