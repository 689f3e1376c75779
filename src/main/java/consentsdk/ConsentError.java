package consentsdk;

/** UMP's internal error, named only by TabCallbacks' consent part. */
public class ConsentError {
    public ConsentError(int code, String message) {
    }

    public Object toFormError() {
        throw new UnsupportedOperationException();
    }
}
