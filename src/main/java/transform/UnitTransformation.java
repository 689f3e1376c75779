package transform;

import com.bumptech.glide.d_2;

import engine.Resource;

import load.Transformation;

import java.security.MessageDigest;

// Transformation that hands back the given resource unchanged.
public final class UnitTransformation<T> implements Transformation<T> {
    /**
     * Shared stateless instance, typed raw so it can serve as a Transformation of any resource
     * type.
     */
    public static final UnitTransformation INSTANCE = new UnitTransformation<>();

    @Override
    public final Resource<T> transform(d_2 context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the digest, so the cache key matches that of the untransformed resource.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
