package events;

/** The Google datatransport event priority, named only by SchedulerConfig. */
public enum Priority {
}
