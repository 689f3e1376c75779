package savedstate;

/** Named only by androidx/activity/Helpers.kt. */
public class SavedStateOwner {
}
