/*
 * Gives Glide a no-op step: the resource comes back as is, outWidth and outHeight are not read,
 * and nothing is added to the disk cache key.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

// Transformation that hands back the given resource unchanged.
public final class UnitTransformation<T> implements Transformation<T> {
    /**
     * Shared raw-typed instance; the class has no instance state, so one object serves every type.
     */
    public static final UnitTransformation INSTANCE = new UnitTransformation<>();

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
