package com.google.android.gms.ads.rewarded;

/** Shrinker residue of a Mobile Ads listener, named only by AppUtils.java. */
public interface OnAdMetadataChangedListener {
    void onAdMetadataChanged();
}
