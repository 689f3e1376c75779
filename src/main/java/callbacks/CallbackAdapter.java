package callbacks;

/** A UMP consent-form callback, named only by TabCallbacks' consent part. */
public class CallbackAdapter {
    public final Object owner;
    /**
     * Only owner is fixed at construction; extra stays null until set.
     */
    public Object extra;

    public CallbackAdapter(Object owner, Object listener, int kind) {
        this.owner = owner;
    }
}
