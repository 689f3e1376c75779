package engine;

/**
 * A loaded resource (shrinker residue of Glide's engine.Resource; only
 * transform/UnitTransformation names it).
 */
public interface Resource<T> {
}
