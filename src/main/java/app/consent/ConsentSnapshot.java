/*
 * Immutable value holding a code, a message and a timestamp, with the implementation generated by
 * AutoValue.
 */
package app.consent;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConsentSnapshot {
    public abstract int code();
    public abstract String message();
    public abstract long timestamp();
}
