package consentsdk;

/** Shrinker residue of UMP's consent form configuration, named only by TabCallbacks. */
public class ConsentFormConfig {
}
