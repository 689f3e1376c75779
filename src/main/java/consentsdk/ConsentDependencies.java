package consentsdk;

/** UMP's internal dependencies, named only by TabCallbacks. */
public class ConsentDependencies {
}
