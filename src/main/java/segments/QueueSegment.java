package segments;

/** Named only by androidx/activity/Helpers.kt. */
public class QueueSegment {
}
