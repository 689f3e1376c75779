package com.google.android.gms.ads.rewarded;

/** A Mobile Ads listener, named only by AppUtils.java. */
public interface OnAdMetadataChangedListener {
    void onAdMetadataChanged();
}
