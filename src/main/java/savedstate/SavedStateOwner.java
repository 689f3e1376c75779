package savedstate;

/** Shrinker residue named only by androidx/activity/Helpers.kt. */
public class SavedStateOwner {
}
