package consentsdk;

/** UMP's consent form configuration, named only by TabCallbacks. */
public class ConsentFormConfig {
}
