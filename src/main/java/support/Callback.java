package support;

/** A callback type ActivityCallbacks implements; nothing calls it by this name. */
public interface Callback {
}
