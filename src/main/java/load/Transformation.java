package load;

import com.bumptech.glide.d_2;

import engine.Resource;

import java.security.MessageDigest;

/**
 * Shrinker residue of Glide's load.Transformation, as transform/UnitTransformation implements it.
 */
public interface Transformation<T> {
    Resource<T> transform(d_2 context, Resource<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
