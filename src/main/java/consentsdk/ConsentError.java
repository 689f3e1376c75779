package consentsdk;

/** Shrinker residue of UMP's internal error, named only by TabCallbacks' consent residue. */
public class ConsentError {
    public ConsentError(int code, String message) {
    }

    public Object toFormError() {
        throw new UnsupportedOperationException();
    }
}
