package configs;

/** Firebase Remote Config's config container, named only by TabCallbacks. */
public class ConfigContainer {
}
