package events;

/** Shrinker residue of the Google datatransport event priority, named only by SchedulerConfig. */
public enum Priority {
}
