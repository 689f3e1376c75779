package consentsdk;

/** UMP's internal provider, named only by TabCallbacks' consent part. */
public interface InstanceProvider {
    Object provide();
}
