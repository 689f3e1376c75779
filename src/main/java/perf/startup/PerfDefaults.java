/*
 * Holds a shared boxed flag whose default value is false.
 */
package perf.startup;

public final class PerfDefaults {
  public static final Boolean DEFAULT_FLAG = false;
}
