package consentsdk;

/** Shrinker residue of UMP's internal provider, named only by TabCallbacks' consent residue. */
public interface InstanceProvider {
    Object provide();
}
