/*
 * Holds public entries, annotations and primary key id fields, and declares a build method that
 * may throw GeneralSecurityException.
 */
package monitoring;

/** Named only by androidx/activity/Helpers.kt. */
public class KeysetInfoBuilder {
    public Object entries;
    public com.google.android.gms.internal.ads.qz1 annotations;
    public int primaryKeyId;

    public com.google.android.gms.internal.ads.tz1 build() throws java.security.GeneralSecurityException {
        throw new UnsupportedOperationException();
    }
}
