/*
 * Gives the key-message types one shared set of accessors. c02, e02 and n02 extend it, and A
 * through D return further ProtoShell values, so callers can walk nested messages.
 */
package com.google.android.gms.internal.ads;

/** The accessors of the serialized key messages that Helpers.kt and AppUtils.java walk (named only there). */
public class ProtoShell {
    /**
     * Every accessor in this class throws UnsupportedOperationException when called.
     */
    public int x() {
        throw new UnsupportedOperationException();
    }

    public int y() {
        throw new UnsupportedOperationException();
    }

    public int l() {
        throw new UnsupportedOperationException();
    }

    public Object b() {
        throw new UnsupportedOperationException();
    }

    public ProtoShell A() {
        throw new UnsupportedOperationException();
    }

    public ProtoShell B() {
        throw new UnsupportedOperationException();
    }

    public ProtoShell C() {
        throw new UnsupportedOperationException();
    }

    public ProtoShell D() {
        throw new UnsupportedOperationException();
    }
}
