package segments;

/** Shrinker residue named only by androidx/activity/Helpers.kt. */
public class QueueSegment {
}
