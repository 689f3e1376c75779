package coroutines;

/** Named only by androidx/activity/Helpers.kt. */
public class SuspendFrame {
}
