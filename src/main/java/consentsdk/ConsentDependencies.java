package consentsdk;

/** Shrinker residue of UMP's internal dependencies, named only by TabCallbacks. */
public class ConsentDependencies {
}
